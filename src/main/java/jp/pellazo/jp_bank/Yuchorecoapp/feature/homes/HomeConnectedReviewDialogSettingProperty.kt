/*
 * Reads the app review setting from SessionViewModel.State through a property reference object, so
 * the home screen can reach session state generically.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedReviewDialogSettingProperty :
        PropertyReference1Impl(SessionViewModel.State::class.java, "appReviewSetting", "getAppReviewSetting()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/AppReview;", 0) {
    override fun get(receiver: Any?): Any? {
        // The signature string gives the JVM getter, which returns an AppReview; a receiver of
        // another type fails the cast with ClassCastException.
        return (receiver as SessionViewModel.State).appReviewSetting
    }
}
