package app.flags

import app.config2.RemoteConfigHelper
import app.properties.JedyProperties

/** A remote flag: the remote config value wins over the default. */
object FlagReader {
    suspend fun getBoolean(key: String, default: Boolean): Boolean = RemoteConfigHelper.getBoolean(key, default)
}

/** The defaults of the remote flags, from the SDK properties (a missing key with no default throws). */
class FlagDefaults {
    fun getValue(key: String, default: Boolean?): Boolean = JedyProperties.getInstance().getBoolean(key, default)

    fun getDefault(key: String, default: Boolean?): Boolean = getValue(key, default)
}
