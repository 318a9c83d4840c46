/*
 * Pairs a brush value with an alpha, exposing the value as the brush and always reporting the
 * default size. Equality and hashing use only value and alpha.
 */
package graphics.brush

import app.dispatch.Brush
import app.dispatch.BrushDefaults
import app.dispatch.BrushValue

internal class BrushStyle(
    val value: BrushValue,
    override val alpha: Float
) : BrushSpec {
    override val brush: Brush
        get() = value

    override val size: Long
        get() = BrushDefaults.defaultSize

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // how Float.hashCode treats those values.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
