/*
 * Singleton Kotlin property reference that reads guidance from a
 * DigitalMoneyDetailsViewModel.State receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to State.guidance
internal object GuidanceProperty : PropertyReference1Impl(
    DigitalMoneyDetailsViewModel.State::class.java,
    "guidance",
    "getGuidance()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/Guidance;",
    0
) {
    /**
     * Any receiver that is not a State throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as DigitalMoneyDetailsViewModel.State).guidance
}
