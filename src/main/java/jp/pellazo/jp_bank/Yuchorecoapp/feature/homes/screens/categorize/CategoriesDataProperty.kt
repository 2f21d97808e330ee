/*
 * Read-only property reference to ByMonthCategoryViewModel.State.categoriesData. get casts its
 * receiver to State, so any other receiver throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object CategoriesDataProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "categoriesData",
        "getCategoriesData()Ljava/util/List;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).categoriesData
    }
}
