package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// Config settings that allow a fetch on every call.
public object ConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        // Zero lets every fetch reach the server instead of reusing cached values, which the retry
        // loops rely on.
        builder.setMinimumFetchIntervalInSeconds(0L)
    }
}
