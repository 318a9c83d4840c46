package app.drawable

import A0.y_2
import A8.u0_2
import C0.e_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.core.L0_2
import app.core.b0_2
import app.core.w0_2

/**
 * A painter that draws an Android [drawable] into the target canvas.
 */
class DrawablePainter(
  val drawable: Drawable
) : F0.b_2(), w0_2 {
  // The drawable has changed when invalidateDrawable has been called.
  // This will trigger a recomposition.
  val invalidateCount: b0_2 = androidx.compose.runtime.d_2.h(0)

  // The callback attached to the wrapped drawable.
  private val callback by lazy { DrawableCallbackAdapter(this, 0) }

  // Intrinsic size of the wrapped drawable, refreshed on every invalidation.
  val intrinsicSize: b0_2 = androidx.compose.runtime.d_2.h(
    z0.d_2(
      with(drawable) {
        // This fallback must match the one in DrawableCallbackAdapter, or the size would change
        // after the first invalidation.
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
          K0.c_2.c(
            intrinsicWidth.toFloat(),
              intrinsicHeight.toFloat()
          )
        } else {
          9205357640488583168L
        }
      }
    )
  )

  init {
    with(drawable) {
      // Specify the bounds of the drawable to be the same as its intrinsic size if
      // it has one.
      if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        // Without an intrinsic size, the bounds stay unset until the first draw sets them.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
      }
    }
  }

  override fun a(alpha: Float) {
    // The alpha is scaled to 0..255 and clamped. For example, 1.2 gives 306, which is clamped to
    // 255.
    drawable.alpha = u0_2.p(
      id.a_2.R(alpha * 255),
      0,
      255
    )
  }

  override fun d(colorFilter: y_2?) {
    drawable.colorFilter = colorFilter?.a
  }

  override fun f(layoutDirection: r1.m_2) {
    drawable.setLayoutDirection(
        when (layoutDirection.ordinal) {
          // Ordinal 0 maps to left-to-right and 1 to right-to-left. Any other ordinal throws.
          0 -> 0
          1 -> 1
          else -> throw Ce.b_2()
        }
    )
  }

  override fun h(): Long = ((intrinsicSize as L0_2).getValue() as z0.d_2).a

  override fun e_2.i() {
    val canvas = j0().F()
    // Read the state so this code is re-executed if it changes.
    (invalidateCount as L0_2).getValue()
    val width = id.a_2.R(
        z0.d_2.d(this.c())
    )
    val height = id.a_2.R(
        z0.d_2.b(this.c())
    )
    // The bounds follow the draw area on every pass and replace the intrinsic bounds set in init.
    drawable.setBounds(
        0,
        0,
        width,
        height
    )

    // The finally block makes sure j always follows n, even if draw throws.
    try {
      canvas.n()
      drawable.draw(A0.c_2.a(canvas))
    } finally {
      canvas.j()
    }
  }

  override fun b() {
    // Update the Drawable's callback so that it invalidates this Painter
    with(drawable) {
      // The callback is attached before start so that animation frames reach this painter.
      callback = this@DrawablePainter.callback
      setVisible(true, true)
      // If the Drawable is animatable, start it.
      if (this is Animatable) start()
    }
  }

  /**
   * c and e share one path: stop the animation, hide the drawable and detach the callback.
   */
  override fun c() = e()

  override fun e() {
    (drawable as? Animatable)?.stop()
    drawable.setVisible(false, false)
    // Detaching stops later invalidations from reaching this painter.
    drawable.callback = null
  }
}
