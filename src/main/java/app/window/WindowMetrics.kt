/*
 * Immutable pair of bounds and density. The secondary constructor wraps a Rect in c_2. Two
 * instances are equal only if both are exactly WindowMetrics with equal bounds and equal density.
 * hashCode follows bounds.hashCode() * 31 + density.hashCode(), so equal instances hash alike.
 */
package app.window

import android.graphics.Rect
import app.log.c_2

class WindowMetrics(val bounds: c_2, val density: Float) {

    constructor(density: Float, rect: Rect) : this(c_2(rect), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other?.javaClass != WindowMetrics::class.java) {
            return false
        } else {
            val that = other as WindowMetrics
            return if (bounds != that.bounds) {
                false
            } else {
                this.density == that.density
            }
        }
    }

    override fun hashCode(): Int {
        return bounds.hashCode() * 31 + this.density.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("WindowMetrics(_bounds=")
        builder.append(this.bounds)
        builder.append(", density=")
        builder.append(this.density)
        builder.append(')')
        return builder.toString()
    }
}
