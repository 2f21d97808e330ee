package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// No-op callback for logout
internal object LogoutNoOp : () -> Unit {
    /**
     * Does nothing when called.
     */
    override fun invoke() {}
}
