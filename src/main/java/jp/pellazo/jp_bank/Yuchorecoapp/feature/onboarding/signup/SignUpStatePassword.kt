/*
 * Acts as a property reference to SignUpViewModel.State.password, typed as a String.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStatePassword : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "password",
    "getPassword()Ljava/lang/String;",
    0
) {
    /**
     * Returns the stored value untouched, and a receiver that is not a State throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).password
    }
}
