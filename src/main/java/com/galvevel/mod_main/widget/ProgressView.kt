/*
 * Draws a pill-shaped track across the whole view, then a fill of the same shape whose width is
 * currentCount out of maxCount. Each setter redraws the view.
 */
package com.galvevel.mod_main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.galvevel.mod_main.R

/**
 * A rounded bar filled by currentCount out of maxCount.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A Float, so the division in onDraw is done in floating point.
     */
    private var maxCount = 100f
    private var currentCount = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setMaxCount(maxCount: Float) {
        this.maxCount = maxCount
        invalidate()
    }

    fun setCurrentCount(currentCount: Int) {
        this.currentCount = currentCount
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height gives both ends a full half-circle.
        val radius = height / 2f
        // The same rect is used twice: the full width for the track, then with its right edge
        // moved in for the fill.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = context.resources.getColor(R.color.gold_progress_track)
        canvas.drawRoundRect(rect, radius, radius, paint)
        // width times currentCount is worked out in Int before dividing by the Float. For example,
        // a width of 300 with a count of 25 out of 100 gives 7500 / 100 = 75 px.
        rect.right = width * currentCount / maxCount
        paint.color = context.resources.getColor(R.color.color_F9BE34)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
