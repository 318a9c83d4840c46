/*
 * Gives subclasses helpers for receiver registration, menu item wrapping, a reusable index pair, a
 * text value and a loader factory, all built on the two untyped slots. Each helper casts those
 * slots to what its matching constructor stored. Calling a helper on an instance built another way
 * can throw ClassCastException. registerBroadcastReceiver always unregisters first, and
 * unregistering clears the stored receiver.
 */
package app.host

import F5.t_2
import F5.u_2
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import j.z_2
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import w.Q_2

/**
 * Shared base whose two slots hold different state depending on the constructor used.
 */
abstract class ComponentReceiverBase :
  u_2 {
  @JvmField
  var secondary: Any? = null

  @JvmField
  var primary: Any? = null

  constructor(
    context: Context?
  ) : super() {
    this.primary = context
  }

  constructor(
    count: Int
  ) : super() {
    // Fills the list with count new N7.j_2 instances; a count of zero or less leaves it empty.
    this.secondary = ArrayList<N7.j_2>().also { list ->
      repeat(count) {
        list.add(N7.j_2())
      }
    }
  }

  constructor() : super() {
    this.secondary = IntArray(2)
  }

  constructor(
    context: Context?,
    dataClass: Class<*>?
  ) : super() {
    this.primary = context
    this.secondary = dataClass
  }

  constructor(
    delegate: z_2?
  ) : super() {
    this.secondary = delegate
  }

  fun unregisterBroadcastReceiver() {
    val receiver = primary as Cb.c_2? ?: return
    try {
      (secondary as z_2).l.unregisterReceiver(receiver)
    } catch (e: IllegalArgumentException) {
      // The receiver was not registered.
    }
    primary = null
  }

  fun wrapMenuItem(
    item: MenuItem?
  ): MenuItem? {
    if (item !is S1.a_2) {
      return item
    }
    if (secondary == null) {
      secondary = Q_2(0)
    }
    // Wrappers are cached per original item, so repeated calls with the same item return the same
    // wrapper.
    var wrapped = (secondary as Q_2).get(item) as MenuItem?
    if (wrapped == null) {
      wrapped = o.s_2(primary as Context?, item)
      (secondary as Q_2).put(item, wrapped)
    }
    return wrapped
  }

  /**
   * Stores both values in the shared two-element array and returns it,
   * or returns null if either is negative or both are equal.
   */
  fun setRange(
    start: Int,
    end: Int
  ): IntArray? {
    if (start < 0 || end < 0 || start == end) {
      return null
    }
    // Writes into the single array from the no-argument constructor, so an earlier result changes
    // too. start may exceed end, e.g. (5, 2) yields [5, 2].
    return (secondary as IntArray).apply {
      this[0] = start
      this[1] = end
    }
  }

  fun getText(): String {
    val text = primary as String?
    if (text == null) {
      Intrinsics.throwUninitializedPropertyAccessException("text")
      throw NullPointerException()
    }
    return text
  }

  abstract fun createIntentFilter(): IntentFilter

  fun registerBroadcastReceiver() {
    unregisterBroadcastReceiver()
    val intentFilter = createIntentFilter()
    // An empty filter leaves no receiver registered at all, because the unregister call above has
    // already removed any earlier one.
    if (intentFilter.countActions() == 0) {
      return
    }
    if (primary == null) {
      primary = Cb.c_2(this, 4)
    }
    (secondary as z_2).l.registerReceiver(primary as Cb.c_2?, intentFilter)
  }

  override fun r(
    factory: F5.z_2
  ): t_2 {
    val dataClass = secondary as Class<*>?
    val fileLoader =
      factory.a(File::class.java, dataClass)
    val uriLoader =
      factory.a(Uri::class.java, dataClass)
    return G5.e_2(
      primary as Context?,
      fileLoader,
      uriLoader,
      dataClass
    )
  }

  abstract fun pause()

  abstract fun resume()

  abstract fun bind(item: N7.c_2?)

  abstract fun getBounds(direction: Int): IntArray?

  abstract fun getCount(): Int

  abstract fun stop()

  abstract fun release()

  abstract fun init()

  abstract fun reset()

  abstract fun computeRange(position: Int): IntArray?
}
