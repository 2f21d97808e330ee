/*
 * Acts as a property reference to SignUpViewModel.State.email, returned as a String through an
 * untyped get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateEmail : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "email",
    "getEmail()Ljava/lang/String;",
    0
) {
    /**
     * Any receiver other than a State throws on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).email
    }
}
