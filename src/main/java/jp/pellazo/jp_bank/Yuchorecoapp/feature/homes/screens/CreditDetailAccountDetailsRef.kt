/*
 * Acts as the property reference State::accountsFinancialData: get casts its receiver to
 * CreditCardDetailsViewModel.State and returns that list, so any other receiver type fails the
 * cast.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailAccountDetailsRef :
    PropertyReference1Impl(State::class.java, "accountsFinancialData", "getAccountsFinancialData()Ljava/util/List;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).accountsFinancialData
    }
}
