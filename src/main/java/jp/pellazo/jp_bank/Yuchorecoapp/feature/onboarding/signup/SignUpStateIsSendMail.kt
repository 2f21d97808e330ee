/*
 * Acts as a property reference to the Boolean SignUpViewModel.State.isSendMail.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateIsSendMail : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "isSendMail",
    "isSendMail()Z",
    0
) {
    /**
     * The Boolean is boxed on return, and a receiver that is not a State throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).isSendMail
    }
}
