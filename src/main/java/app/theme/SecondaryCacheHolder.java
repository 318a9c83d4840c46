package app.theme;

import lazy.ProviderFactory;

import app.core.ComposeCache;

public abstract class SecondaryCacheHolder {
	/**
	 * Created once at class initialization and shared through this static field.
	 */
	public static final ComposeCache cache = new ComposeCache( new ProviderFactory(25) );
}
