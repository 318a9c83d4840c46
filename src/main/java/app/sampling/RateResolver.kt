package app.sampling

/**
 * Resolves effective rate with precedence: local override -> remote -> default(100%).
 */
class RateResolver(
    private val localOverrideSettings: RateSettings,
    private val remoteSettings: RateSettings
) {
    /**
     * An out-of-range value falls through to the next source, e.g. local 1.5 is ignored and remote
     * 0.25 is used.
     */
    fun resolveRate(): Double {
        // если локальный переопределяет — возьмём его (при наличии), иначе remote, иначе 1.0
        localOverrideSettings.currentValue()?.toDouble()?.let { if (it in 0.0..1.0) return it }
        remoteSettings.currentValue()?.toDouble()?.let { if (it in 0.0..1.0) return it }
        return 1.0
    }

    /**
     * Waits for the local source first, then the remote one.
     */
    suspend fun awaitRate() {
        localOverrideSettings.await()
        remoteSettings.await()
    }
}
