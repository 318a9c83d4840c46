package app.placement

import android.app.Activity

/** The placements a screen preloads: the ones the app's screens show. */
class PlacementProvider {
    fun placementsFor(activity: Activity): List<String> = listOf(
        "First_Standard_Fullscreen_Bidder_AdUnits",
        "Standard_Fullscreen_Bidder_AdUnits",
        "MREC_Bidder_AdUnits",
        "Small_Bidder_AdUnits",
    )
}
