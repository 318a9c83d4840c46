/*
 * Draws an optional solid color and an optional brush fill behind a node's content, then draws the
 * content itself. For the rectangle shape it fills the whole area directly; for any other shape it
 * uses an outline cached together with the size, layout direction and shape it was made for. A new
 * outline is built by running ActionRunner kind 0 through NodeUtils.observeReads, which leaves it
 * in pendingOutline for draw to take. reset drops the cache and invalidates drawing, so the next
 * draw rebuilds the outline.
 */
package app.font

import drawing.CanvasScope
import drawing.ContentScope
import geometry.SizeUtil
import graphics.Brush
import graphics.ColorValue
import graphics.Outline
import graphics.Shape
import graphics.Shapes
import modifier.Attachable
import node.DrawNode
import node.NodeDrawScope
import node.NodeUtils
import node.ObserverNode
import node.SemanticsNode
import semantics.PropertyReceiver
import unit.LayoutDirection

class PainterNode : Attachable(), DrawNode, ObserverNode, SemanticsNode {
    @JvmField
    var painter: Brush? = null

    @JvmField
    var alpha: Float = 0f

    @JvmField
    var color: Long = 0L

    @JvmField
    var shape: Shape? = null

    @JvmField
    var cachedOutline: Outline? = null

    @JvmField
    var cachedSize: Long = 0L

    @JvmField
    var layoutDirection: LayoutDirection? = null

    @JvmField
    var cachedShape: Shape? = null

    @JvmField
    var pendingOutline: Outline? = null


    override fun draw(
        drawScope: ContentScope
    ) {
        // A color equal to ColorValue.unspecified draws nothing and a null painter skips the brush
        // layer; the same two rules hold on the outline path.
        if (this.shape === Shapes.rectangle) {
            if (!ColorValue.same(this.color, ColorValue.unspecified)) {
                CanvasScope.drawColorRect(drawScope, this.color, 0L, 0L, 126)
            }
            val brush = this.painter
            if (brush != null) {
                CanvasScope.drawBrushRect(
                    drawScope,
                    brush,
                    0L,
                    0L,
                    this.alpha,
                    null,
                    118
                )
            }
        } else {
            val nodeScope = drawScope as NodeDrawScope
            val canvas = nodeScope.canvas
            // Reuse the last outline while size, direction and shape are unchanged
            val outline: Outline? = if (SizeUtil.same(
                    canvas.currentSize(),
                    this.cachedSize
                ) && nodeScope.layoutDirection == this.layoutDirection && this.cachedShape == this.shape
            ) {
                this.cachedOutline!!
            } else {
                // pendingOutline is taken and cleared straight after, so it never keeps an outline
                // past this draw.
                NodeUtils.observeReads(
                    this,
                    ActionRunner(
                        0, this, nodeScope
                    )
                )
                val created = this.pendingOutline
                this.pendingOutline = null
                created
            }
            this.cachedOutline = outline
            this.cachedSize = canvas.currentSize()
            this.layoutDirection = nodeScope.layoutDirection
            this.cachedShape = this.shape
            val drawnOutline = outline!!
            if (!ColorValue.same(this.color, ColorValue.unspecified)) {
                Shapes.drawOutlineColor(drawScope, drawnOutline, this.color)
            }
            val brush = this.painter
            if (brush != null) {
                Shapes.drawOutlineBrush(drawScope, drawnOutline, brush, this.alpha, 56)
            }
        }
        (drawScope as NodeDrawScope).drawContent()
    }

    override fun canSkipDraw(): Boolean {
        return false
    }

    override fun reset() {
        // packed pair of NaN floats: no size cached
        this.cachedSize = 9205357640488583168L
        // Clearing shape and direction as well makes the cache test fail on the next draw even if
        // the size happened to match.
        this.cachedShape = null
        this.layoutDirection = null
        this.cachedOutline = null
        NodeUtils.invalidateDraw(this)
    }

    override fun getShouldAutoInvalidate(): Boolean {
        return false
    }

    /**
     * Adds no semantics properties.
     */
    override fun applySemantics(receiver: PropertyReceiver) {
        return
    }
}
