/*
 * Gives a user a fixed analytics group from 0 to 9, once. If the store in the dependencies already
 * holds a group, nothing happens; otherwise the App Set ID is fetched, hashed with SHA-256,
 * reduced to a group, saved, and set as the Firebase user property user_group.
 */
package app.analytics2

import app.context.AppContextProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import app.usergroup.UserGroupUpdate
import com.google.android.gms.appset.AppSet
import java.security.MessageDigest

class UserGroupAssigner(private val dependencies: AppDependencies) {

    suspend fun assign() {
        // A stored group wins, so later calls never reassign or re-report the user property.
        val existingGroup = dependencies.cache.readUserGroup()
        if (existingGroup != null) {
            AppLogger.instance.info("User group $existingGroup is already assigned")
            return
        }

        // Only fetching the App Set ID is guarded; later failures propagate
        val appSetResult = runCatching {
            awaitTask(
                AppSet.getClient(AppContextProvider.appContext()).appSetIdInfo
            )
        }

        appSetResult.onSuccess { appSetInfo ->
            val userId = appSetInfo.id
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val hashBytes = messageDigest.digest(userId.toByteArray())
            // The first hash byte is read unsigned and taken modulo 10; for example, a byte of -56
            // becomes 200, which gives group 0.
            val newGroup = (hashBytes[0].toInt() and 0xFF) % 10

            dependencies.cache.userGroupStore.update(UserGroupUpdate(newGroup, 0))

            FirebaseAnalytics.getInstance(AppContextProvider.appContext())
                .setUserProperty("user_group", newGroup.toString())

            AppLogger.instance.info("New user assigned to group: $newGroup")
        }

        // runCatching also catches coroutine cancellation, so it is rethrown here rather than
        // logged as a failed lookup.
        appSetResult.onFailure { e ->
            if (e is CancellationException) throw e
            AppLogger.instance.error("Failed to get App Set ID: ${e.message}")
        }
    }
}

/** The task's result once it completes; its failure is thrown. */
private suspend fun <T> awaitTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
    task.addOnCompleteListener { done ->
        if (done.isSuccessful) continuation.resume(done.result) else continuation.resumeWithException(done.exception!!)
    }
}
