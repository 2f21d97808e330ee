/*
 * Wraps the isBottomNavDoubleTaped flag of SessionViewModel.State as a property reference object,
 * so a generic reader can check for a bottom navigation double tap.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedIsBottomNavDoubleTapProperty :
        PropertyReference1Impl(SessionViewModel.State::class.java, "isBottomNavDoubleTaped", "isBottomNavDoubleTaped()Z", 0) {
    override fun get(receiver: Any?): Any? {
        // The flag is returned boxed, and the cast fails with ClassCastException for other
        // receiver types.
        return (receiver as SessionViewModel.State).isBottomNavDoubleTaped
    }
}
