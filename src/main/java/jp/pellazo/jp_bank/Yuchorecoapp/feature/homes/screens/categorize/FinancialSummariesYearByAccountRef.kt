/*
 * Property reference to financialSummariesYearByAccount on ByCategoryDetailViewModel.State; it
 * matches FinancialSummariesByAccountRef and differs only in the property and getter it names.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object FinancialSummariesYearByAccountRef : PropertyReference1Impl(
    ByCategoryDetailViewModel.State::class.java, "financialSummariesYearByAccount",
    "getFinancialSummariesYearByAccount()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ByCategoryDetailViewModel.State).financialSummariesYearByAccount
}
