/*
 * Acts as a property reference to SignUpViewModel.State.dialogContent. Its get casts the receiver
 * to State and returns that field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import kotlin.jvm.internal.PropertyReference1Impl

private object SignUpStateDialogContent : PropertyReference1Impl(
    SignUpViewModel.State::class.java,
    "dialogContent",
    "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;",
    0
) {
    /**
     * A null or non-State receiver makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignUpViewModel.State).dialogContent
    }
}
