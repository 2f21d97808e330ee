/*
 * Acts as the property reference State::financialSummariesByAccount; get casts the receiver to
 * CreditCardDetailsViewModel.State and returns that per-account list, throwing for other receiver
 * types.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailFinancialSummariesByAccountRef :
    PropertyReference1Impl(State::class.java, "financialSummariesByAccount", "getFinancialSummariesByAccount()Ljava/util/List;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).financialSummariesByAccount
    }
}
