/*
 * Draws a horizontal scale split into seven equal regions: a gradient bar, six divider lines, a
 * numbered label over each region, a circle image under each region, and a down arrow above the
 * bar with the current value written over it. Sizes come from the padded content area set in
 * onSizeChanged, and most heights are fixed fractions of the content height. onDraw paints in a
 * fixed order, and drawDividing computes the region width that the later bitmap and label steps
 * reuse. setValue clamps the value and triggers a redraw that moves the arrow.
 */
package com.pelmenex.sport_module.ui.apg.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelmenex.sport_module.R

class ApgSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private lateinit var mTextPaint: Paint
    private lateinit var mRegionPaint: Paint
    private lateinit var mDividingPaint: Paint
    /**
     * Eight gradient stops for seven regions; size minus one gives the region count used for
     * mSpace and the divider loop. The last two entries are equal, so the final segment is a
     * single color.
     */
    private val mColors = intArrayOf(
        Color.parseColor("#87CE4D"),
        Color.parseColor("#DDE300"),
        Color.parseColor("#FEE200"),
        Color.parseColor("#FAB800"),
        Color.parseColor("#FE7D01"),
        Color.parseColor("#FD4301"),
        Color.parseColor("#FD2600"),
        Color.parseColor("#FD2600")
    )

    /**
     * Circle images, one per region in left-to-right order; initBitmap reads exactly these seven
     * indices.
     */
    private val mCircles = intArrayOf(
        R.mipmap.ic_apg_excellent_circle,
        R.mipmap.ic_apg_good_circle,
        R.mipmap.ic_apg_concern_circle,
        R.mipmap.ic_apg_warning_circle,
        R.mipmap.ic_apg_at_risk_circle,
        R.mipmap.ic_apg_high_circle,
        R.mipmap.ic_apg_extreme_circle
    )

    /**
     * Holds the seven circles followed by the arrow. drawBitmap treats the last entry as the
     * arrow, so the arrow must stay last.
     */
    private lateinit var mBitmapList: MutableList<Bitmap>

    /**
     * Stops fall at multiples of one seventh of the gradient width, so each color change lines up
     * with a region border.
     */
    private val mPositions = floatArrayOf(
        0.0f,
        0.14285715f,
        0.2857143f,
        0.42857143f,
        0.5714286f,
        0.71428573f,
        0.85714287f,
        1.0f
    )

    /**
     * Region width in pixels, mWidth divided by seven. drawDividing writes it on every draw, and
     * drawBitmap and drawText read it, so it is zero until drawDividing has run.
     */
    private var mSpace: Float = 0f

    private val mDefaultWidth: Int by lazy { SizeUtils.dp2px(352f) }
    private val mDefaultHeight: Int by lazy { SizeUtils.dp2px(180f) }
    /**
     * Content size without padding, set in onSizeChanged; all layout math multiplies these.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    private var mRegionHeightDimensionRate: Float = 0f
    private var mRegionWidthDimensionRate: Float = 0f

    private var mArrowHeightDimensionRate: Float = 0f
    private var mArrowWidthDimensionRate: Float = 0f

    private var mCircleHeightDimensionRate: Float = 0f
    private var mCircleWidthDimensionRate: Float = 0f

    private var mValue: Float = 0f
    /**
     * Upper bound for setValue, and the value that puts the arrow tip at the right edge.
     */
    private var mMaxValue: Float = 8f

    init {
        initPaint()
        initBitmap()
    }

    private fun initPaint() {
        mTextPaint = Paint()
        mTextPaint.color = context.resources.getColor(R.color.textColorPrimary)
        mTextPaint.textSize = SizeUtils.sp2px(18f).toFloat()
        mTextPaint.isAntiAlias = true
        mTextPaint.textAlign = Paint.Align.CENTER

        mDividingPaint = Paint()
        mDividingPaint.color = context.resources.getColor(R.color.textColorPrimary)
        mDividingPaint.strokeWidth = SizeUtils.dp2px(1f).toFloat()
    }

    private fun initBitmap() {
        mBitmapList = ArrayList()
        for (i in 0..6) {
            val bitmap = ImageUtils.getBitmap(mCircles[i])
            mBitmapList.add(bitmap)
        }
        val bitmap = ImageUtils.getBitmap(R.mipmap.ic_apg_arrow_down)
        mBitmapList.add(bitmap)
    }

    /**
     * Wrap-content (AT_MOST) dimensions fall back to 352dp by 180dp whatever size is available.
     * Exact or unspecified ones take the spec size as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mDefaultHeight)
            LogUtils.i(
                "widthSize: $widthSize",
                "heightSize: $heightSize",
                "mDefaultWidth: $mDefaultWidth",
                "mDefaultHeight: $mDefaultHeight"
            )
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mDefaultHeight)
        } else {
            setMeasuredDimension(widthSize, heightSize)
        }
    }

    /**
     * Must run before the first onDraw, because mRegionPaint is only created here. It is rebuilt
     * on each resize so the bar thickness and gradient follow the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w - paddingLeft - paddingRight
        mHeight = h - paddingTop - paddingBottom

        initBitmapRate()

        mRegionPaint = Paint()
        mRegionPaint.strokeWidth = mHeight * mRegionHeightDimensionRate

        val gradient = LinearGradient(
            0.0f,
            0.0f,
            mWidth.toFloat(),
            0.0f,
            mColors,
            mPositions,
            Shader.TileMode.CLAMP
        )
        mRegionPaint.shader = gradient
    }

    /**
     * Heights multiply mHeight and widths multiply mWidth, so every part scales with the view.
     */
    private fun initBitmapRate() {

        mArrowHeightDimensionRate = 0.21666667f
        mArrowWidthDimensionRate = 0.09659091f

        mRegionHeightDimensionRate = 0.23333333f
        mRegionWidthDimensionRate = 1f

        mCircleHeightDimensionRate = 0.15555556f
        mCircleWidthDimensionRate = 0.07954545f
    }

    /**
     * drawDividing must come before drawBitmap and drawText because it sets mSpace, which both use
     * for horizontal placement.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRegion(canvas)
        drawDividing(canvas)
        drawBitmap(canvas)
        drawText(canvas)
    }

    private fun drawRegion(canvas: Canvas?) {
        val textViewHeight =
            mTextPaint.fontMetrics.descent + Math.abs(mTextPaint.fontMetrics.ascent)
        val arrowHeight = mHeight * mArrowHeightDimensionRate

        // The bar's top edge sits below the value text row, the arrow and the label row. A line
        // stroke is centered on its path, so half the stroke width is added to put the bar's top
        // edge at y.
        val y = textViewHeight + arrowHeight + textViewHeight
        val mStartX = paddingLeft.toFloat()
        val mStartY = y + mRegionPaint.strokeWidth / 2.0f + paddingTop
        val mEndX = mStartX + mWidth
        val mEndY = mStartY
        canvas?.drawLine(mStartX, mStartY, mEndX, mEndY, mRegionPaint)
    }

    private fun drawDividing(canvas: Canvas?) {
        val textViewHeight =
            mTextPaint.fontMetrics.descent + Math.abs(mTextPaint.fontMetrics.ascent)
        val arrowHeight = mHeight * mArrowHeightDimensionRate
        mSpace = mWidth / (mColors.size - 1.0f)

        // Dividers start just inside the label row and run through the labels to the bar's bottom
        // edge. The end works out to arrowHeight plus two text heights plus the bar thickness plus
        // paddingTop.
        val mStartY = arrowHeight + textViewHeight + mTextPaint.fontMetrics.descent + paddingTop
        val mEndY = mStartY + textViewHeight + mRegionPaint.strokeWidth - mTextPaint.fontMetrics.descent

        // Lines between the seven regions only, not at the outer edges
        for (i in 1 until mColors.size - 1) {
            val mStartX = mSpace * i + paddingLeft
            val mEndX = mSpace * i + paddingLeft
            canvas?.drawLine(mStartX, mStartY, mEndX, mEndY, mDividingPaint)
        }
    }

    private fun drawBitmap(canvas: Canvas?) {
        val textViewHeight =
            mTextPaint.fontMetrics.descent + Math.abs(mTextPaint.fontMetrics.ascent)
        val arrowHeight = mHeight * mArrowHeightDimensionRate

        val arrowWidth = mWidth * mArrowWidthDimensionRate

        val circleHeight = mHeight * mCircleHeightDimensionRate

        mBitmapList.forEachIndexed { index, bitmap ->
            if (index != mBitmapList.size - 1) {//圆点
                val src = Rect(0, 0, bitmap.width, bitmap.height)
                // Each circle is centered in its region. With mSpace 100 and circleHeight 28,
                // index 2 gets left = 50 - 14 + 200 = 236, centered at 250. Both sides use
                // circleHeight, so the drawn circle is square.
                val left = mSpace / 2f - circleHeight / 2f + mSpace * index + paddingLeft
                val right = left + circleHeight
                // Circles sit half a circle height below the bar's bottom edge.
                val top =
                    textViewHeight + arrowHeight + textViewHeight + mRegionPaint.strokeWidth + circleHeight / 2f + paddingTop
                val bottom = top + circleHeight
                val dest = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                canvas?.drawBitmap(bitmap, src, dest, null)
            } else {//箭头＋文字
                val src = Rect(0, 0, bitmap.width, bitmap.height)
                // A value of 1 or less (none set yet included) puts the arrow tip at the left edge
                // and mMaxValue puts it at the right. With a max of 8, 4.5 maps to the middle.
                val left = (Math.max(mValue, 1.0f) - 1.0f) / (mMaxValue - 1.0f) * mWidth - arrowWidth / 2f + paddingLeft
                // Whole values land on region borders. With mWidth 700, value 2 gives 1/7 of 700 =
                // 100, which is the first divider, and each step of one moves the tip one region
                // width.
                val right = left + arrowWidth
                // The arrow fills the row just under the value text.
                val top = paddingTop + textViewHeight
                val bottom = top + arrowHeight
                val dest = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                canvas?.drawBitmap(bitmap, src, dest, null)
                // The text paint is center-aligned, so the value is centered over the arrow tip.
                // The raw float is printed, so 3 shows as 3.0.
                canvas?.drawText(
                    "$mValue",
                    left + arrowWidth / 2f,
                    textViewHeight / 2f + mTextPaint.fontMetrics.descent,
                    mTextPaint
                )
            }
        }
    }

    private fun drawText(canvas: Canvas?) {
        val textViewHeight =
            mTextPaint.fontMetrics.descent + Math.abs(mTextPaint.fontMetrics.ascent)
        val arrowHeight = mHeight * mArrowHeightDimensionRate

        for (i in 0..6) {
            // Labels are the string resource followed by the numbers 1 to 7.
            val text = "${context.getString(R.string.apg_home_item_l)}${i + 1}"
            val x = mSpace * i + mSpace / 2f + paddingLeft
            // The baseline falls inside the label row between the arrow and the bar.
            val y = textViewHeight + arrowHeight + textViewHeight / 2f + mTextPaint.fontMetrics.descent + paddingTop
            canvas?.drawText(text, x, y, mTextPaint)
        }
    }

    /**
     * Values below 0 become 0 and values above mMaxValue become mMaxValue. Values from 0 to 1 are
     * kept as given but still draw the arrow at the left edge. invalidate schedules the redraw
     * that moves the arrow.
     */
    fun setValue(value: Float) {
        mValue =
            if (value < 0f) {
                0f
            } else if (value > mMaxValue) {
                mMaxValue
            } else {
                value
            }
        invalidate()
    }
}
