/*
 * Read-only property reference for the yearly summary list in ByMonthCategoryViewModel.State. get
 * reads financialSummariesByYear after casting its receiver, which must be a State instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object FinancialSummariesByYearProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "financialSummariesByYear",
        "getFinancialSummariesByYear()Ljava/util/List;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).financialSummariesByYear
    }
}
