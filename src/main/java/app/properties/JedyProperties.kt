/*
 * Loads settings from a bundled properties asset through the app context and offers string, long
 * and boolean lookups with optional defaults. One shared instance is created under a lock, and the
 * file is read lazily on first use, so a missing asset only logs an error and leaves an empty set.
 */
package app.properties

import logging.AppLogger
import app.context.AppContextProvider
import java.util.Properties

class JedyProperties {

    val properties: Properties by lazy {
        loadProperties()
    }

    init {
        // init is executed before getInstance returns a value. This way we can log the creation
        synchronized(lock) {}
        AppLogger.log("Created JedyProperties")
    }

    private fun loadProperties(): Properties {
        val properties = Properties()
        try {
            // use closes the asset stream; only IOException is caught.
            AppContextProvider.appContext().assets.open("zendavia.properties").use { properties.load(it) }
        } catch (e: java.io.IOException) {
            AppLogger.instance.error("Missing properties file. SDK won't work without the default properties file")
        }
        return properties
    }

    fun getString(key: String, default: String?): String {
        if (default != null) {
            // The two-argument getProperty returns the default when the key is absent.
            return properties.getProperty(key, default)
        }
        return properties.getProperty(key) ?: throw IllegalArgumentException("No such property for key=$key")
    }

    fun getLong(key: String, default: Long?): Long {
        if (default != null) {
            // A stored non-numeric value throws NumberFormatException here instead of using the
            // default.
            return properties.getProperty(key, default.toString()).toLong()
        }
        return properties.getProperty(key).toLongOrNull() ?: throw IllegalArgumentException("No such property for key=$key")
    }

    fun getBoolean(key: String, default: Boolean?): Boolean {
        if (default != null) {
            // Lenient parsing: anything except "true", ignoring case, yields false.
            return properties.getProperty(key, default.toString()).toBoolean()
        }
        // Strict parsing accepts only exactly "true" or "false"; anything else throws.
        return properties.getProperty(key).toBooleanStrictOrNull() ?: throw IllegalArgumentException("No such property for key=$key")
    }

    companion object {
        @Volatile
        private var instance: JedyProperties? = null
        private val lock = Any()

        fun getInstance(): JedyProperties {
            // Fast path reads the volatile field without locking.
            if (instance != null) return instance!!

            synchronized(lock) {
                // Re-checking inside the lock keeps two racing callers from creating two
                // instances.
                if (instance == null) instance = JedyProperties()
            }
            return instance!!
        }
    }
}
