package app.analytics2

import app.common.AppContextProvider
import app.firebase.FirebaseAnalyticsProvider
import app.helpers.ComposableHelper
import app.logging.AppLogger
import app.usergroup.UserGroupUpdate
import com.google.android.gms.appset.AppSet
import java.security.MessageDigest

class UserGroupAssigner(private val dependencies: AppDependencies) {

    /**
     * Runs at most once per install: a cached group returns early, so an existing group is never
     * recomputed or overwritten.
     */
    suspend fun assign() {
        val existingGroup = dependencies.cache.readUserGroup()
        if (existingGroup != null) {
            AppLogger.instance.info("User group $existingGroup is already assigned")
            return
        }

        // Only fetching the App Set ID is guarded; later failures propagate
        val appSetResult = runCatching {
            ComposableHelper.awaitTask(
                AppSet.getClient(AppContextProvider.appContext()).appSetIdInfo
            )
        }

        appSetResult.onSuccess { appSetInfo ->
            val userId = appSetInfo.id
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val hashBytes = messageDigest.digest(userId.toByteArray())
            // The first SHA-256 byte, masked to 0..255, mod 10 gives a stable group 0..9 per App
            // Set ID; byte 0xAB is 171, giving group 1.
            val newGroup = (hashBytes[0].toInt() and 0xFF) % 10

            dependencies.cache.userGroupStore.update(UserGroupUpdate(newGroup, 0))

            FirebaseAnalyticsProvider.get()
                .setUserProperty("user_group", newGroup.toString())

            AppLogger.instance.info("New user assigned to group: $newGroup")
        }

        appSetResult.onFailure { e ->
            AppLogger.instance.error("Failed to get App Set ID: ${e.message}")
        }
    }
}
