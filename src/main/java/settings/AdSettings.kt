package settings

import app.properties.JedyProperties as AppProperties

/** The ad settings of the SDK properties (assets/zendavia.properties). */
class AdSettings {
    val store = Store()

    class Store {
        fun read(key: String, default: Boolean): Boolean = AppProperties.getInstance().getBoolean(key, default)
    }
}
