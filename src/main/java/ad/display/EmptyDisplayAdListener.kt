/*
 * Listener that ignores every display ad event it receives.
 */
package ad.display

class EmptyDisplayAdListener : AdEventListener {
    override fun onEvent(it: DisplayAd) {
    }
}
