/*
 * Each invocation creates a new Handler bound to the main looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

object MainHandlerSupplier : Lambda<Any>(0),
  gd.a_2 {
  override fun invoke(): Any = Handler(Looper.getMainLooper())
}
