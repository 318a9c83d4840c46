/*
 * Kotlin runs object initialization in textual order, so the init call precedes both field
 * assignments.
 */
package app.window

import Tc.p_2
import kotlin.jvm.internal.D_2

object Defaults {
    init {
        D_2.a(i_2::class.java).e()
    }

    val windowCache: p_2 =
        com.bumptech.glide.c_2.F(g_2.f)
    val defaultPhase: a_2 = a_2.a
}
