/*
 * Gives reflective read access to the User held in BankDetailsViewModel.State through a property
 * reference.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object BankDetailScreenUser : PropertyReference1Impl(
    BankDetailsViewModel.State::class.java,
    "user",
    "getUser()Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;",
    0
) {
    /**
     * Returns the State's user; any receiver that is not a State throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BankDetailsViewModel.State).user
    }
}
