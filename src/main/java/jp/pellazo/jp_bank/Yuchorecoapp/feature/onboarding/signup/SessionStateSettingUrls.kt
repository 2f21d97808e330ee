/*
 * Acts as a read-only property reference to SessionViewModel.State.settingUrls. A receiver that is
 * not a State fails the cast with ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

private object SessionStateSettingUrls : PropertyReference1Impl(
    SessionViewModel.State::class.java,
    "settingUrls",
    "getSettingUrls()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/SettingUrls;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SessionViewModel.State).settingUrls
    }
}
