/*
 * Property reference that reads selectMonthOrYear from ByMonthCategoryViewModel.State, named by
 * property and by JVM getter descriptor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectedMonthOrYearProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "selectMonthOrYear",
        "getSelectMonthOrYear()Ljp/pellazo/jp_bank/Yuchorecoapp/model/financialdata/ByMonthOrYear;",
        0
    ) {
    /**
     * The receiver is cast without checks, so anything other than that State throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ByMonthCategoryViewModel.State).selectMonthOrYear
}
