package startup

import app.config2.RemoteConfigHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Sets the remote config values that the next reads see (the stand-in's server side). */
fun remoteValues(values: Map<String, String>) {
    FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
        setRemoteValues(values)
    }
    RemoteConfigHelper.fetchConfig(1) {}
}
