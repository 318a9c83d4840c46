package app.compose.locals

import Tc.c_2
import androidx.compose.runtime.e_2
import app.savedstate.g_2
import app.core.X0_2

// Берём local из Compose UI, если метод найден и не помечен аннотацией;
// иначе создаём собственный local.
object SavedStateRegistryOwnerLocal {
    /**
     * Any reflection failure, including a null class loader, falls back to the own local, which
     * throws when read without a provided owner.
     */
    val savedStateRegistryOwnerLocal: e_2<g_2> = runCatching {
        g_2::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalSavedStateRegistryOwner")
            .takeIf { method ->
                method.annotations.all { annotation -> annotation !is c_2 }
            }
            ?.invoke(null) as? e_2<g_2>
    }.getOrNull() ?: X0_2 { error("SavedStateRegistryOwner не задан") }
}
