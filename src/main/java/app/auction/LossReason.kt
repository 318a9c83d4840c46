package app.auction

/** Why a bidder lost a round, with the ORTB loss code its notice carries. */
enum class LossReason(val code: Int) {
    LOST_TO_HIGHER_BID(102)
}
