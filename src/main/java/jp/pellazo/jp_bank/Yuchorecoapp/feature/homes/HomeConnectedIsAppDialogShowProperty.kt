/*
 * Reads the review dialog visibility flag from SessionViewModel.State through a property reference
 * object rather than from the home state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedIsAppDialogShowProperty :
        PropertyReference1Impl(SessionViewModel.State::class.java, "isShowReviewDialog", "isShowReviewDialog()Z", 0) {
    override fun get(receiver: Any?): Any? {
        // The primitive boolean is boxed into Any?, and a non-SessionViewModel.State receiver
        // throws ClassCastException.
        return (receiver as SessionViewModel.State).isShowReviewDialog
    }
}
