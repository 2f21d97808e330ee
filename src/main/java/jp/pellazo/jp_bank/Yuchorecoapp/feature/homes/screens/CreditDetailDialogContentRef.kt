/*
 * Acts as the property reference State::dialogContent, so callers can read the state's
 * DialogContentCase generically; get casts the receiver to CreditCardDetailsViewModel.State, so
 * other receiver types throw.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailDialogContentRef :
    PropertyReference1Impl(State::class.java, "dialogContent", "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).dialogContent
    }
}
