/*
 * Property reference whose reflected name is selectMonthOrYear on ByMonthCategoryViewModel.State;
 * get casts the receiver and returns that ByMonthOrYear as Any?.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectedYearOrMonthRef : PropertyReference1Impl(
    ByMonthCategoryViewModel.State::class.java, "selectMonthOrYear",
    "getSelectMonthOrYear()Ljp/pellazo/jp_bank/Yuchorecoapp/model/financialdata/ByMonthOrYear;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ByMonthCategoryViewModel.State).selectMonthOrYear
}
