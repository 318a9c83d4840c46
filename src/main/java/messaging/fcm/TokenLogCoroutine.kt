/*
 * Optionally logs a new messaging token, then always forwards it to the service's config provider.
 */
package messaging.fcm

import app.config2.RemoteConfigHelper
import app.font.TokenMessage
import app.properties.JedyProperties
import logging.AppLogger

internal suspend fun logToken(
    service: com.zendavia.jedy_core_sdk.providers.firebase.JedyMessagingService,
    token: String
) {
    val dispatcherProvider = JedyProperties.getInstance()
    val remote = RemoteConfigHelper
    // The local property, false when unset, becomes the default argument for the remote flag
    // lookup.
    val fallback = dispatcherProvider.getBoolean("enable_fcm_token_log", false)
    if (remote.getBoolean("enable_fcm_token_log", fallback)) {
        // Every sink gets the tag before the debug line is written.
        for (sink in AppLogger.sinks) {
            sink.tag.set("JEDY_FCM")
        }
        AppLogger.instance.d("Token: $token")
    }
    val configProvider = service.configProvider
    // Sent whether or not logging ran.
    configProvider.send(TokenMessage(token, 2))
}
