/*
 * Draws the drawer arrow icon with a colored notification dot and an expanding pulse ring at a
 * fixed offset. setSeverity picks the color and starts one pulse: red for "critical", green for
 * "medium", transparent otherwise. The radius and alpha animators write into fields that draw
 * reads on each invalidateSelf. The dot fades out as the drawer arrow's progress rises.
 */
package com.server.auditor.ssh.client.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import com.server.auditor.ssh.client.R

class NotificationDotDrawable(context: Context) : DrawerArrowDrawable(context) {

    private val dotOffsetX = context.resources.getDimensionPixelSize(R.dimen.drawer_notification_dot_x_offset)
    private val dotOffsetY = context.resources.getDimensionPixelSize(R.dimen.drawer_notification_dot_y_offset)
    private val dotSize = context.resources.getDimensionPixelSize(R.dimen.drawer_notification_dot_size)

    private val redColor = ContextCompat.getColor(context, R.color.palette_red)
    private val greenColor = ContextCompat.getColor(context, R.color.palette_green)
    private val transparentColor = ContextCompat.getColor(context, android.R.color.transparent)

    private val dotPaint = Paint().apply {
        isAntiAlias = true
    }

    private val pulsePaint = Paint().apply {
        isAntiAlias = true
    }
    private var pulseRadius = 0f
    /**
     * With REVERSE and repeatCount 1, the radius goes from 0 up to four dot sizes and back to 0
     * once. For example, a 6 px dot peaks at a 24 px ring.
     */
    private val radiusAnimator = ValueAnimator.ofFloat(0f, dotSize * 4f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1

        addUpdateListener { updatePulseRadius(it) }
    }

    /**
     * Alpha climbs to 204 of 255, roughly 80% opacity, and then falls back to 0 in step with the
     * radius.
     */
    private val alphaAnimator = ValueAnimator.ofInt(0, 204).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1
        addUpdateListener { updatePulseAlpha(it) }
    }

    /**
     * AnimatorSet applies its 800 ms duration to each child. Each child then plays once forward
     * and once reversed, so one pulse lasts 1600 ms in total.
     */
    private val pulseAnimatorSet = AnimatorSet().apply {
        duration = 800
        interpolator = LinearInterpolator()
        playTogether(radiusAnimator, alphaAnimator)
    }

    /**
     * Only "critical" and "medium" are drawn and animated. Any other value, including this initial
     * one, shows nothing.
     */
    private var severity: String = ""

    private fun updatePulseAlpha(animator: ValueAnimator) {
        pulsePaint.alpha = animator.animatedValue as Int
        invalidateSelf()
    }

    private fun updatePulseRadius(animator: ValueAnimator) {
        pulseRadius = animator.animatedValue as Float
        invalidateSelf()
    }

    private fun drawPulse(canvas: Canvas) {
        canvas.drawCircle(dotOffsetX.toFloat(), dotOffsetY.toFloat(), pulseRadius, pulsePaint)
    }

    private fun drawDot(canvas: Canvas) {
        val maxAlphaValue: Float = 255.0f
        // Examples: progress 0 (hamburger) gives alpha 255, progress 0.5 gives 127, and progress 1
        // (full arrow) gives 0, hiding the dot as the drawer opens.
        dotPaint.alpha = (maxAlphaValue - (progress * maxAlphaValue)).toInt()
        canvas.drawCircle(dotOffsetX.toFloat(), dotOffsetY.toFloat(), dotSize.toFloat(), dotPaint)
    }

    private fun updateColors() {
        val color = when (severity) {
            "critical" -> redColor
            "medium" -> greenColor
            else -> transparentColor
        }

        dotPaint.color = color
        pulsePaint.color = color
    }

    override fun draw(canvas: Canvas) {
        // The dot and pulse are drawn after super so they sit on top of the arrow lines.
        super.draw(canvas)
        if (severity == "critical" || severity == "medium") {
            drawDot(canvas)
            drawPulse(canvas)
        }
    }

    fun setSeverity(value: String) {
        severity = value
        updateColors()
        if (severity == "critical" || severity == "medium") {
            // Each call with a drawn severity plays a single pulse. Nothing here repeats it
            // afterwards.
            pulseAnimatorSet.start()
        }
        invalidateSelf()
    }

    companion object
}
