// Stand-in for Firebase Remote Config (not served by any registry here): one parameter value with the source it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /** VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT or VALUE_SOURCE_REMOTE of FirebaseRemoteConfig. */
    int getSource();

    String asString();

    /** True for "true", "1", "yes" and "on" in any case, false otherwise. */
    boolean asBoolean();

    /** Throws NumberFormatException when the value is not a whole number. */
    long asLong();
}
