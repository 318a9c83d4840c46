/*
 * Draws a grey half-circle track and, over it, a blue arc whose sweep is progress's share of max.
 * Setting progress redraws the view.
 */
package com.quavotix.allappsupdate.uitls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The speed gauge's arc: a half circle filled in proportion to progress out of max. */
class ArcSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var max = 100
    var animationDuration = 0
    var startProgress = 0
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 24f; color = Color.LTGRAY }
    private val fill = Paint(track).apply { color = Color.rgb(0x1e, 0x88, 0xe5) }

    override fun onDraw(canvas: Canvas) {
        // The oval is twice the view's height, so only its upper half falls inside the view; the
        // 24-pixel inset matches the stroke width.
        val r = RectF(24f, 24f, width - 24f, height * 2f - 24f)
        canvas.drawArc(r, 180f, 180f, false, track)
        // The sweep is progress clamped to 0..max, as a share of 180°: progress 50 of max 100
        // sweeps 90°.
        canvas.drawArc(r, 180f, 180f * progress.coerceIn(0, max) / max, false, fill)
    }
}
