package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

/**
 * Returns a click action that reports the inverted check state.
 */
internal fun toggleCheck(isCheck: Boolean, loadIsCheck: (Boolean) -> Unit): () -> Unit = {
    loadIsCheck(!isCheck)
}
