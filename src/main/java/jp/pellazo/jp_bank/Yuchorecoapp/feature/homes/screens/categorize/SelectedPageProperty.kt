/*
 * Read-only reference to the int selectedPage of ByMonthCategoryViewModel.State. get casts the
 * receiver and returns the value boxed as Any.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object SelectedPageProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "selectedPage",
        "getSelectedPage()I",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).selectedPage
    }
}
