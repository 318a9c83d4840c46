/*
 * Routes a Drawable's invalidation and scheduling requests to one of two targets chosen by kind.
 * With kind 0 the target must be a DrawablePainter. Invalidation then bumps its invalidateCount
 * state, which its draw method reads, and refreshes its intrinsicSize state. Scheduling posts to
 * or removes from the main handler. Any other kind forwards each request to the matching self
 * method on the k4.d_2 target.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import app.core.L0_2
import kotlin.jvm.internal.Intrinsics
import Tc.h_2

class DrawableCallbackAdapter(
  val target: Any,
  val kind: Int
) : Drawable.Callback {

  override fun invalidateDrawable(
    d: Drawable?
  ) {
    when (kind) {
      0 -> {
        Intrinsics.checkNotNullParameter(d, "d")
        target as DrawablePainter
        val invalidateCount = target.invalidateCount as L0_2
        // The count only grows, e.g. 3 becomes 4; the painter reads it without using the value, so
        // only the change matters there.
        val i = (invalidateCount.getValue() as Number).toInt() + 1
        (target.invalidateCount as L0_2).setValue(i)
        val mutableState =
          target.intrinsicSize as L0_2
        val drawable = target.drawable
        // This is the same rule the painter applies at construction: both intrinsic dimensions
        // must be non-negative, otherwise the fixed fallback is stored.
        val size =
          if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            K0.c_2.c(
              drawable.intrinsicWidth.toFloat(),
              drawable.intrinsicHeight.toFloat()
            )
          } else {
            9205357640488583168L
          }
        mutableState.setValue(
          z0.d_2(size)
        )
      }
      else -> {
        (target as k4.d_2).invalidateSelf()
      }
    }
  }

  override fun scheduleDrawable(
    d: Drawable?,
    what: Runnable?,
    time: Long
  ) {
    when (kind) {
      0 -> {
        // time is an absolute uptimeMillis moment, which is the form postAtTime expects.
        Intrinsics.checkNotNullParameter(d, "d")
        Intrinsics.checkNotNullParameter(what, "what")
        ((MainHandler.handler as h_2).getValue() as Handler)
            .postAtTime(
                what,
                time
            )
      }
      else -> {
        (target as k4.d_2)
            .scheduleSelf(what, time)
      }
    }
  }

  override fun unscheduleDrawable(
    d: Drawable?,
    what: Runnable?
  ) {
    when (kind) {
      0 -> {
        Intrinsics.checkNotNullParameter(d, "d")
        Intrinsics.checkNotNullParameter(what, "what")
        ((MainHandler.handler as h_2).getValue() as Handler)
            .removeCallbacks(what)
      }
      else -> {
        (target as k4.d_2)
            .unscheduleSelf(what)
      }
    }
  }
}
