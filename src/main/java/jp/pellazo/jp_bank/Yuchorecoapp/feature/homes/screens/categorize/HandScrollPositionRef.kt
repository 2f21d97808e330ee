/*
 * Property reference to handScrollPosition on ByCategoryDetailViewModel.State; the descriptor F
 * marks a float getter, so get boxes the Float into Any?.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object HandScrollPositionRef : PropertyReference1Impl(
    ByCategoryDetailViewModel.State::class.java, "handScrollPosition",
    "getHandScrollPosition()F", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ByCategoryDetailViewModel.State).handScrollPosition
}
