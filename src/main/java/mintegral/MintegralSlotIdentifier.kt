/*
 * Pairs an ad unit ID with a placement ID as one immutable value compared by content.
 */
package mintegral

data class MintegralSlotIdentifier(val adUnitId: String, val placementId: String)
