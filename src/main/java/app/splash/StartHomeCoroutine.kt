/*
 * Sends the given activity to the home screen through the controller's navigator and does nothing
 * else.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import app.offer2.OfferController

/**
 * Coroutine for starting the home activity
 */
class StartHomeCoroutine(

    private val splashHelper: OfferController, private val activity: AppCompatActivity

) {

    suspend fun execute() {
        splashHelper.navigator.startHomeActivity(activity)
    }
}
