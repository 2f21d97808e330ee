/*
 * Property reference that reads ByMonthDetailViewModel.State.handScrollPosition. get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object HandScrollPositionProperty :
    PropertyReference1Impl(ByMonthDetailViewModel.State::class.java, "handScrollPosition", "getHandScrollPosition()F", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ByMonthDetailViewModel.State).handScrollPosition
}
