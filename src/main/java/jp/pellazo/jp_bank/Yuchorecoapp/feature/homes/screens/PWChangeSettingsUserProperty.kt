package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Reference to the user property of the password change screen state.
internal object PWChangeSettingsUserProperty : PropertyReference1Impl(
    PWChangeSettingsViewModel.State::class.java, "user", "getUser()Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;", 0) {
    /**
     * Casts the receiver without a check, so anything other than PWChangeSettingsViewModel.State
     * throws ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as PWChangeSettingsViewModel.State).user
    }
}
