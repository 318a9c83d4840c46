package app.theme;

import app.registry.ResourceKey;

import app.registry.ResourceRegistry;

public abstract class ThemeDefaults {

	/**
	 * A blank final, so the static block must assign it exactly once.
	 */
	public static final int defaultValue;

	static {
		defaultValue = 0;
		// The registry's default key is read but not kept.
		ResourceKey key = ResourceRegistry.defaultKey;
	}
}
