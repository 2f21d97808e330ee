/*
 * Gives reflective read access to the isUpdate flag of BankDetailsViewModel.State through a
 * property reference.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object BankDetailScreenIsUpdate : PropertyReference1Impl(
    BankDetailsViewModel.State::class.java,
    "isUpdate",
    "isUpdate()Z",
    0
) {
    /**
     * Casts the receiver, so anything other than a State throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BankDetailsViewModel.State).isUpdate
    }
}
