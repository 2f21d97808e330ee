/*
 * Wraps State.dialogContent as a property reference object whose get reads the dialog content from
 * a State receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import kotlin.jvm.internal.PropertyReference1Impl

private object SetupPinCodeDialogContent :
    PropertyReference1Impl(
        SetUpPinCodeViewModel.State::class.java,
        "dialogContent",
        "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        // The result may be null, as the return type allows; a non-State receiver throws
        // ClassCastException.
        return (receiver as SetUpPinCodeViewModel.State).dialogContent
    }
}
