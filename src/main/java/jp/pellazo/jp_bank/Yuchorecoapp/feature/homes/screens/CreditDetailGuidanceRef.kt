/*
 * Acts as the property reference State::guidance and returns the state's Guidance value; get casts
 * the receiver to CreditCardDetailsViewModel.State, so any other receiver type throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.CreditCardDetailsViewModel.State

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditDetailGuidanceRef :
    PropertyReference1Impl(State::class.java, "guidance", "getGuidance()Ljp/pellazo/jp_bank/Yuchorecoapp/model/remoteconfig/Guidance;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).guidance
    }
}
