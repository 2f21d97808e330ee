/*
 * Read-only property reference to ByMonthCategoryViewModel.State.unreadSetting. get casts its
 * receiver to State, so passing anything else throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object UnreadSettingProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "unreadSetting",
        "getUnreadSetting()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/UnreadSetting;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).unreadSetting
    }
}
