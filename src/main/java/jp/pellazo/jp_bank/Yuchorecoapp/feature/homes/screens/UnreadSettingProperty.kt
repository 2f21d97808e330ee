/*
 * Singleton Kotlin property reference that reads unreadSetting, an UnreadSetting, from a
 * DigitalMoneyDetailsViewModel.State receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to State.unreadSetting
internal object UnreadSettingProperty : PropertyReference1Impl(
    DigitalMoneyDetailsViewModel.State::class.java,
    "unreadSetting",
    "getUnreadSetting()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/UnreadSetting;",
    0
) {
    /**
     * Passing any other receiver type throws ClassCastException from the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as DigitalMoneyDetailsViewModel.State).unreadSetting
}
