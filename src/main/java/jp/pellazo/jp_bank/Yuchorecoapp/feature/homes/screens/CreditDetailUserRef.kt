/*
 * Acts as the property reference State::user; get casts the receiver to
 * CreditCardDetailsViewModel.State and returns its User, failing for any other receiver type.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailUserRef :
    PropertyReference1Impl(State::class.java, "user", "getUser()Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).user
    }
}
