/*
 * Read-only property reference to ByMonthCategoryViewModel.State.guidance, matched by its getter
 * signature. get casts the receiver to State, so any other receiver throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object GuidanceProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "guidance",
        "getGuidance()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/Guidance;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).guidance
    }
}
