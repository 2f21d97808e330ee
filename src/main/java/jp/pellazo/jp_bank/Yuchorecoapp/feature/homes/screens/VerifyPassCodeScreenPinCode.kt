/*
 * Exposes pinCode of SessionViewModel.State as a property-reference object; get casts its receiver
 * to State, so any other receiver type throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

internal object VerifyPassCodeScreenPinCode : PropertyReference1Impl(SessionViewModel.State::class.java, "pinCode", "getPinCode()Ljp/pellazo/jp_bank/Yuchorecoapp/model/session/PinCode;", 0) {
    override fun get(receiver: Any?) = (receiver as SessionViewModel.State).pinCode
}
