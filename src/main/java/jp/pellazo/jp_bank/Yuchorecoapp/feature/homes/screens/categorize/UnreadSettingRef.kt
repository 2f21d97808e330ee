/*
 * Property reference to unreadSetting on ByCategoryDetailViewModel.State, typed by its descriptor
 * as the session UnreadSetting model; get casts the receiver, so other types throw.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object UnreadSettingRef : PropertyReference1Impl(
    ByCategoryDetailViewModel.State::class.java, "unreadSetting",
    "getUnreadSetting()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/UnreadSetting;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ByCategoryDetailViewModel.State).unreadSetting
}
