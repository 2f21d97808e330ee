/*
 * Property reference to guidance on ByCategoryDetailViewModel.State, typed by its descriptor as
 * the remoteconfig Guidance model and returned as Any?.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

internal object GuidanceRef : PropertyReference1Impl(
    ByCategoryDetailViewModel.State::class.java, "guidance",
    "getGuidance()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/Guidance;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ByCategoryDetailViewModel.State).guidance
}
