/*
 * Static composition local whose default, used when nothing provides a value, is a freshly
 * constructed JedyColors.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class PrimaryCacheHolder {
	public static final ProvidableCompositionLocal<JedyColors> cache = CompositionLocalKt.staticCompositionLocalOf(JedyColors::new);
}
