package app.theme;

import lazy.ProviderFactory;

import app.core.ComposeCache;

public abstract class PrimaryCacheHolder {
	/**
	 * Built once when this class initializes, and every reader shares this single cache.
	 */
	public static final ComposeCache cache = new ComposeCache( new ProviderFactory(24) );
}
