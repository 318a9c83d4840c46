/*
 * send replaces the stored token with the message's token in one DataStore edit, and token reads
 * it back; a blank stored value comes back as null.
 */
package messaging.fcm

import androidx.datastore.preferences.core.Preferences
import app.font.TokenMessage
import preferences.FcmTokenKeys
import preferences.FcmTokenState
import preferences.PreferenceStore
import preferences.SaveFcmTokenLambda

/** Keeps the last push token in the SDK's DataStore (FcmTokenKeys). */
class TokenStore {
    @Suppress("UNCHECKED_CAST")
    private val store = PreferenceStore(
        { FcmTokenState(it[FcmTokenKeys.fcmTokenKey as Preferences.Key<String>]?.takeIf { token -> token.isNotBlank() }) },
        { SaveFcmTokenLambda(it, null) }
    )

    /**
     * The previous state is ignored: the new token replaces it whole.
     */
    suspend fun send(message: TokenMessage) = store.update { FcmTokenState(message.token) }

    suspend fun token(): String? = store.get().token
}
