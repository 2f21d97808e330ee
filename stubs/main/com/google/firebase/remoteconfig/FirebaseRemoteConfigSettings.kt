// Stand-in for Firebase Remote Config's settings (not served): the minimum fetch interval only.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            @JvmName("minimumFetchIntervalInSeconds") set

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            // Accepts a negative interval, which Firebase rejects with an
            // IllegalArgumentException.
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }

    companion object {
        // Twelve hours, as the service's default.
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L
    }
}
