/*
 * Wraps State.shouldSavePinCode as a property reference object whose get reads that Boolean from a
 * State receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import kotlin.jvm.internal.PropertyReference1Impl

private object SetupPinCodeShouldSavePinCode :
    PropertyReference1Impl(SetUpPinCodeViewModel.State::class.java, "shouldSavePinCode", "getShouldSavePinCode()Z", 0) {
    override fun get(receiver: Any?): Any {
        // A receiver that is not a State throws ClassCastException.
        return (receiver as SetUpPinCodeViewModel.State).shouldSavePinCode
    }
}
