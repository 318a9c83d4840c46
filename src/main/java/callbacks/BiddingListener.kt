package callbacks

/** An inline display ad's answer to "show the winner once loaded?": always yes. */
class BiddingListener(val id: Int) : () -> Boolean {
    override fun invoke(): Boolean = true
}
