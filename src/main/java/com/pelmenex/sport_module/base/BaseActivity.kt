package com.pelmenex.sport_module.base

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pelmenex.sport_module.R

/**
 * Activity with a title bar (back icon, title, right icon) above a content frame, both from
 * sport_module_activity_base. Subclasses put their screen into the frame with setContentLayout.
 */
open class BaseActivity : AppCompatActivity() {

    private fun contentFrame(): FrameLayout {
        setContentView(R.layout.sport_module_activity_base)
        return findViewById(R.id.fl_content)
    }

    /** Shows view in the content frame; bgResId is a background resource for it, 0 for none. */
    fun setContentLayout(view: View, bgResId: Int) {
        val frame = contentFrame()
        if (bgResId != 0) {
            frame.setBackgroundResource(bgResId)
        }
        frame.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /** Inflates layoutId into the content frame. */
    fun setContentLayout(layoutId: Int) {
        layoutInflater.inflate(layoutId, contentFrame(), true)
    }

    fun setTitleTextID(resId: Int) {
        findViewById<TextView>(R.id.tv_title).setText(resId)
    }

    /** Shows the back icon; a tap finishes the activity. */
    fun setLeftBackTo() {
        val back = findViewById<ImageView>(R.id.iv_back)
        back.visibility = View.VISIBLE
        back.setOnClickListener { finish() }
    }

    /** color is a colour value (not a resource id). */
    fun setTitleBarBG(color: Int) {
        findViewById<RelativeLayout>(R.id.rl_title_bar).setBackgroundColor(color)
    }

    /** Shows icon on the right of the title bar; a tap runs click. */
    fun setRightImg(icon: Int, click: () -> Unit) {
        val right = findViewById<ImageView>(R.id.iv_right)
        right.setImageResource(icon)
        right.visibility = View.VISIBLE
        right.setOnClickListener { click() }
    }
}
