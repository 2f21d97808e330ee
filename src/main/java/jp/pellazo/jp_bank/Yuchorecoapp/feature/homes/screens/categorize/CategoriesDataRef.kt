/*
 * Property reference to categoriesData on ByCategoryDetailViewModel.State; get casts its receiver
 * to that State, so any other receiver type throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object CategoriesDataRef : PropertyReference1Impl(
    ByCategoryDetailViewModel.State::class.java, "categoriesData", "getCategoriesData()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ByCategoryDetailViewModel.State).categoriesData
}
