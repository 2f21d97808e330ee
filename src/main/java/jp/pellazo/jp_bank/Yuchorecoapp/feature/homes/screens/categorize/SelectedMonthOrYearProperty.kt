/*
 * Property reference named "selectMonthOrYear" with the matching getter signature. get casts its
 * receiver to ByMonthCategoryViewModel.State and returns that field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object SelectedMonthOrYearProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "selectMonthOrYear",
        "getSelectMonthOrYear()Ljp/pellazo/jp_bank/Yuchorecoapp/model/financialdata/ByMonthOrYear;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).selectMonthOrYear
    }
}
