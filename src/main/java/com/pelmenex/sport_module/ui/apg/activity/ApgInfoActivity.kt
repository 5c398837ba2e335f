/*
 * Shows an information screen. onCreate sets the layout, builds the title bar, then fills three
 * text views with resource text into which the app name or variant string has been substituted.
 * The title bar's share image captures the scroll view through ScreenLongShareUtils, and isSharing
 * guards against starting a second share while one is running.
 */
package com.pelmenex.sport_module.ui.apg.activity

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.base.BaseActivity
import com.pelmenex.sport_module.ui.utils.ScreenLongShareUtils

class ApgInfoActivity : BaseActivity() {

    private var isSharing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.sport_module_activity_apg_info)

        initTitleBar()

        // Put this build's app name and variant in place of the default brand name
        findViewById<TextView>(R.id.tv_bpm).text = getString(R.string.apg_info_text_4).replace("Acme Band", getString(R.string.our_app_name))
        // replace with ignoreCase false matches case-sensitively and swaps every occurrence, not
        // just the first.
        findViewById<TextView>(R.id.tv_text_20).text = getString(R.string.apg_info_text_20).replace("Acme", getString(R.string.our_variant), false)
        findViewById<TextView>(R.id.tv_text_25).text = getString(R.string.apg_info_text_25).replace("Acme", getString(R.string.our_variant), false)

    }

    private fun initTitleBar() {
        val scrollView = findViewById<ScrollView>(R.id.sroll_view)

        setTitleTextID(R.string.apg_title_bar_text_2)
        setLeftBackTo()

        setTitleBarBG(resources.getColor(R.color.apg_toolbar_bg))

        setRightImg (R.mipmap.share){
            if (isSharing) {
                return@setRightImg
            }
            // The flag is cleared as soon as shareScreenView returns, so it only blocks clicks
            // that arrive while that call is still running.
            isSharing = true
            ScreenLongShareUtils.shareScreenView(this, scrollView)
            isSharing = false
        }
    }
}
