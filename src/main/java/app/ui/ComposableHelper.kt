@file:JvmName("ComposableHelper")

package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.theme.JedyColors
import app.theme.PrimaryCacheHolder

/** The SDK dialogs' theme: the JedyColors palette for [content], on a surface. */
@Composable
fun compose(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    CompositionLocalProvider(PrimaryCacheHolder.cache provides JedyColors()) {
        Surface(modifier = modifier) { content() }
    }
}
