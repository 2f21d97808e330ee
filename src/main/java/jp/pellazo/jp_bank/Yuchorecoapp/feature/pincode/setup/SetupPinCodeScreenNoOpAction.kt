/*
 * Supplies a shared zero-argument callback that does nothing when invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

private object SetupPinCodeScreenNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
