/*
 * Acts as a property reference to the Boolean SignUpViewModel.State.isFinishedLoggedIn.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateIsFinishedLoggedIn : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "isFinishedLoggedIn",
    "isFinishedLoggedIn()Z",
    0
) {
    /**
     * The Boolean is boxed into Any on return, and a receiver that is not a State throws on the
     * cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).isFinishedLoggedIn
    }
}
