/*
 * Shows one stored APG measurement passed in through the launching intent. onCreate inflates the
 * layout and reads the ApgData extra. initView then fills the date, three readings with matching
 * progress bars and a BPM line, and initLevelView picks texts and images by the data's level.
 * Every step after onCreate dereferences the data with !!, so a missing extra or a missing field
 * throws a NullPointerException while the screen is being built.
 */
package com.pelmenex.sport_module.ui.apg.activity

import android.os.Bundle
import com.pelmenex.data_link.apg.ApgData
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.base.BaseActivity
import com.pelmenex.sport_module.databinding.SportModuleActivityApgHistoryBinding
import com.pelmenex.sport_module.ui.utils.ScreenLongShareUtils

class ApgHistoryActivity : BaseActivity() {

    private lateinit var mBinding: SportModuleActivityApgHistoryBinding
    /**
     * Set once in onCreate from the "APG_DATA" extra and null when that extra is absent; all later
     * view setup reads it.
     */
    private var mApgData: ApgData? = null
    /**
     * Is true only while shareScreenView runs inside the click handler, and taps that arrive
     * during that call return early.
     */
    private var isSharing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SportModuleActivityApgHistoryBinding.inflate(layoutInflater)
        setContentLayout(mBinding.root, 0)
        // The nullable cast lets a missing extra pass here as null, and the failure comes later at
        // the first !! in initView; an extra of another type throws ClassCastException here
        // instead.
        mApgData = intent.getSerializableExtra("APG_DATA") as ApgData?
        initView()
    }

    private fun initView() {
        initTitleBar()
        // String templates print "null" for a missing date or time part, for example "2024-01-01
        // null".
        mBinding.tvDate.text = "${mApgData?.measureDate} ${mApgData?.measureTime}"
        // The text is shown as it is, but toInt() needs a whole-number string: "75" sets progress
        // 75, while "75.5" or "" throws NumberFormatException.
        val ec = mApgData?.ec!!
        mBinding.layout_2.tvEc.text = ec
        mBinding.layout_2.pbEc.progress = ec.toInt()
        // Same rule as ec: the string must parse as an Int for the progress bar.
        val ae = mApgData?.ae!!
        mBinding.layout_2.tvAe.text = ae
        mBinding.layout_2.pbAe.progress = ae.toInt()
        // Same rule as ec: the string must parse as an Int for the progress bar.
        val rbv = mApgData?.rbv!!
        mBinding.layout_2.tvRbv.text = rbv
        mBinding.layout_2.pbRbv.progress = rbv.toInt()
        // The BPM line is always formatted with the constant 80, never with a field of mApgData.
        val bpm = String.format(resources.getString(R.string.apg_result_text_4), 80)
        mBinding.layout_2.tvBpm.text = bpm
        // Runs last, so it dereferences mApgData only after the readings above have passed their
        // own !! checks.
        initLevelView()
    }

    private fun initTitleBar() {
        setTitleTextID(R.string.apg_title_bar_text_3)
        setLeftBackTo()
        setTitleBarBG(resources.getColor(R.color.apg_toolbar_bg))
        // The lambda runs on each tap of the share icon and captures the whole scroll view
        // content.
        setRightImg(R.mipmap.share) {
            if (isSharing) {
                return@setRightImg
            }
            isSharing = true
            ScreenLongShareUtils.shareScreenView(this, mBinding.srollView)
            isSharing = false
        }
    }

    private fun initLevelView() {
        // The slider gets the exact parsed float, but the when below truncates it. For example,
        // "3.7" puts the slider at 3.7 and picks level 3. A non-numeric string throws
        // NumberFormatException.
        val value = mApgData?.value!!.toFloat()
        mBinding.apgSlider.setValue(value)
        // Values 1 to 7 each choose their own type, level, detail text and pair of images.
        // Anything that truncates outside that range, such as "0.9" giving 0 or "8.2" giving 8,
        // goes to else.
        when (value.toInt()) {
            1 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_6)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_21)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_28)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_excellent_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_excellent_circle)
            }

            2 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_7)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_22)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_29)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_good_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_good_circle)
            }

            3 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_8)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_23)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_30)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_concern_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_concern_circle)
            }

            4 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_9)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_24)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_31)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_warning_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_warning_circle)
            }

            5 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_10)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_25)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_32)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_at_risk_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_at_risk_circle)
            }

            6 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_11)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_26)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_33)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_high_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_high_circle)
            }

            7 -> {
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_12)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_27)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_34)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_extreme_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_extreme_circle)

            }

            else -> {
                // The else branch uses the same resources as level 1, so any out-of-range value
                // looks like level 1.
                mBinding.layout_2.tvType.text = resources.getString(R.string.apg_result_text_6)
                mBinding.layout_2.tvLevel.text = resources.getString(R.string.apg_result_text_21)
                mBinding.layout_2.tvDetails.text = resources.getString(R.string.apg_result_text_28)
                mBinding.layout_2.ivChart.setImageResource(R.mipmap.ic_apg_history_excellent_chart)
                mBinding.layout_2.ivCircle.setImageResource(R.mipmap.ic_apg_history_excellent_circle)
            }
        }
    }
}
