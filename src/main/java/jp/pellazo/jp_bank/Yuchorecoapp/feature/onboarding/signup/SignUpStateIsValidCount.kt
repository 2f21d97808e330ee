/*
 * Acts as a property reference to the Boolean SignUpViewModel.State.isValidCount.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateIsValidCount : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "isValidCount",
    "isValidCount()Z",
    0
) {
    /**
     * The Boolean is boxed on return, and a receiver that is not a State throws on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).isValidCount
    }
}
