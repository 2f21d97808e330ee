/*
 * Gives reflective read access to the UnreadSetting held in BankDetailsViewModel.State through a
 * property reference.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object BankDetailScreenUnreadSetting : PropertyReference1Impl(
    BankDetailsViewModel.State::class.java,
    "unreadSetting",
    "getUnreadSetting()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/UnreadSetting;",
    0
) {
    /**
     * Casts the receiver to BankDetailsViewModel.State, then returns its unreadSetting field
     * unchanged.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BankDetailsViewModel.State).unreadSetting
    }
}
