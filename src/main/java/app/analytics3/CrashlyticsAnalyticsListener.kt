/*
 * Depending on which method is called, the three untyped fields hold different types. dimension()
 * reads them as a value, a symbol and a name. h() and g() use them as a forwarding target, a
 * monitor and a latch. updateLayout() uses them as a backend holder, a ReentrantLock and a map.
 * h() forwards a bundle, then blocks until g() sees "_ae" or 500 ms pass.
 */
package app.analytics3

import B1.e_2
import B1.i_2
import android.app.Activity
import android.os.Bundle
import android.util.Log
import j.q_2
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import r1.f_2
import app.window.l
import y4.j_2
import y4.k

class CrashlyticsAnalyticsListener : b_2, a_2 {
    /**
     * Only the three-argument constructor sets these; after the no-argument one they stay null,
     * and every method casts them, so a field of the wrong type throws ClassCastException.
     */
    var source: Any? = null
    var lock: Any? = null
    var pending: Any? = null

    constructor(value: f_2, symbol: String, name: String) {
        source = value;
        lock = symbol;
        pending = name
    }

    constructor() {
    }

    /**
     * Falls back in order: the value's b, then the symbol, then the fixed "wrap" description with
     * an error log that names pending.
     */
    fun dimension(): B1.c_2 {
        val value = this.source as f_2?
        if (value != null) {
            return e_2(value.b)
        } else {
            val symbol = lock as String?
            if (symbol != null) {
                return i_2.m(symbol)
            } else {
                val builder = StringBuilder()
                builder.append("DimensionDescription: Null value & symbol for ")
                builder.append(pending as String?)
                builder.append(". Using WrapContent.")
                Log.e("CCL", builder.toString())
                return i_2.m("wrap")
            }
        }
    }

    override fun h(bundle: Bundle?) {
        // Holding the monitor lets only one h() run at a time, so at most one latch exists; a null
        // lock throws here.
        synchronized(lock!!) {
            val logger = u8.e_2.b
            logger.h("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before forwarding, so a g() call made during the forward
            // already finds it.
            pending = CountDownLatch(1)
            (source as q_2).h(bundle)

            logger.h("Awaiting app exception callback from Analytics...")
            try {
                if ((pending as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.h("App exception callback received from Analytics listener.")
                } else {
                    logger.i("Timeout exceeded while awaiting app exception callback from Analytics listener.", null as Throwable?)
                }
            } catch (exception: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null as Throwable?)
            }

            // Cleared so that later g() calls find no latch and do nothing.
            pending = null
        }
    }

    override fun g(bundle: Bundle?, s: String?) {
        val latch = pending as CountDownLatch?
        if (latch != null && "_ae" == s) {
            latch.countDown()
        }
    }

    fun updateLayout(activity: Activity, layout: l) {
        (lock as ReentrantLock).lock()
        try {
            val lastLayouts = pending as WeakHashMap<Activity, l>
            if (layout == lastLayouts[activity]) {
                return
            }

            lastLayouts[activity] = layout
        } finally {
            (lock as ReentrantLock).unlock()
        }

        // Listeners are notified after the lock is released, and only those whose a is this
        // activity get the new layout.
        val backend = (source as q_2).b as k
        val listeners = backend.b as CopyOnWriteArrayList<*>
        val iterator = listeners.iterator()

        while (iterator.hasNext()) {
            val listener = iterator.next() as j_2
            if (listener.a != activity) {
                continue
            }

            listener.c = layout
            listener.b.accept(layout)
        }
    }
}
