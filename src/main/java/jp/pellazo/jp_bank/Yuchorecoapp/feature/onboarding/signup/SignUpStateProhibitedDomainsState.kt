/*
 * Acts as a property reference to SignUpViewModel.State.prohibitedDomainsState, whose type is the
 * nested SignUpViewModel.ProhibitedDomainsState.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateProhibitedDomainsState : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "prohibitedDomainsState",
    "getProhibitedDomainsState()Ljp/pellazo/jp_bank/Yuchorecoapp/feature/onboarding/signup/SignUpViewModel\$ProhibitedDomainsState;",
    0
) {
    /**
     * Casts the receiver to State and returns that field. Any other receiver throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).prohibitedDomainsState
    }
}
