/*
 * Lets code that takes a KProperty1 read the yearly summaries; the constructor names the owner
 * class, the property and its JVM getter, and get casts then reads.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reflection-style property reference that reads financialSummariesByYear; the receiver must be a
 * ByMonthDetailViewModel.State.
 */
internal object ByMonthDetailFinancialSummariesByYearProperty :
    PropertyReference1Impl(ByMonthDetailViewModel.State::class.java, "financialSummariesByYear", "getFinancialSummariesByYear()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ByMonthDetailViewModel.State).financialSummariesByYear
}
