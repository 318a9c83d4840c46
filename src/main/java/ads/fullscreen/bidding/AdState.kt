/*
 * Holds one placement's ad instance, last load time and price floor.
 */
package ads.fullscreen.bidding

data class AdState(val instance: Any? = null, val lastLoadTime: Long = 0, val priceFloor: Double = 0.0)
