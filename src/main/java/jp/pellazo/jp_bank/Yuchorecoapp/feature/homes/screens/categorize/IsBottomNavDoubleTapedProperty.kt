/*
 * Unlike its neighbours, this reference targets SessionViewModel.State. Its JVM getter name keeps
 * the is prefix and a boolean (Z) return, and get returns that flag boxed as Any.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

private object IsBottomNavDoubleTapedProperty :
    PropertyReference1Impl(
        SessionViewModel.State::class.java,
        "isBottomNavDoubleTaped",
        "isBottomNavDoubleTaped()Z",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SessionViewModel.State).isBottomNavDoubleTaped
    }
}
