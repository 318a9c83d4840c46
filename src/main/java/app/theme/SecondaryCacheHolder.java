/*
 * Static composition local whose default, used when nothing provides a value, is a new AppFonts.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SecondaryCacheHolder {
	public static final ProvidableCompositionLocal<AppFonts> cache = CompositionLocalKt.staticCompositionLocalOf(AppFonts::new);
}
