/*
 * Acts as the property reference State::isUpdate; get casts the receiver to
 * CreditCardDetailsViewModel.State and returns the flag boxed as Any.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailIsUpdateRef :
    PropertyReference1Impl(State::class.java, "isUpdate", "isUpdate()Z", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).isUpdate
    }
}
