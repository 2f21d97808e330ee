/*
 * Acts as the property reference State::unreadSetting and returns the state's UnreadSetting; get
 * casts the receiver to CreditCardDetailsViewModel.State, so other receiver types throw.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailUnreadSettingRef :
    PropertyReference1Impl(State::class.java, "unreadSetting", "getUnreadSetting()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/UnreadSetting;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).unreadSetting
    }
}
