package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

// No-op callback used by the preview
internal object PreviewLambda : (String) -> Unit {
    /**
     * Ignores its argument so the preview can render without any real navigation or action.
     */
    override fun invoke(it: String) {
    }
}
