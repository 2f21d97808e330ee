/*
 * Exposes SessionViewModel.State's pinCode as a Kotlin property reference, recording the owner
 * class, property name and JVM getter signature for reflection.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SessionViewModel.State.pinCode
internal object VerifyPinCodeSetScreenPinCode : PropertyReference1Impl(
    SessionViewModel.State::class.java,
    "pinCode",
    "getPinCode()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/PinCode;",
    0
) {
    /**
     * Casts without checking, so a receiver of another type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SessionViewModel.State).pinCode
}
