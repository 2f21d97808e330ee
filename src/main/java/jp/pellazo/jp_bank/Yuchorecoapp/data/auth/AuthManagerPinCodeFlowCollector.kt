/*
 * Converts each upstream string into a PinCode with PinCode.fromPinCode and forwards it
 * downstream; a null string is passed in as an empty string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode

import kotlinx.coroutines.flow.FlowCollector

class AuthManagerPinCodeFlowCollector(
    private val downstream: FlowCollector<PinCode>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) =
        downstream.emit(PinCode.fromPinCode(value.orEmpty()))
}
