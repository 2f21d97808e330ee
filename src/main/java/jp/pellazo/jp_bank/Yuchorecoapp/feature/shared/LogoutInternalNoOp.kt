package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// No-op callback for internal logout
internal object LogoutInternalNoOp : () -> Unit {
    /**
     * Does nothing when called.
     */
    override fun invoke() {}
}
