/*
 * Counts one mistake per call in shared Compose state and requests the limit dialog once the count
 * exceeds four.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.MutableState

private class CountMistakeAction(
    private val mistakeCount: MutableState<Int>,
    private val loadHasLimitDialog: (Boolean) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        mistakeCount.value += 1
        // Counts one to four do nothing; the fifth and every later call pass true.
        if (mistakeCount.value > 4) {
            loadHasLimitDialog(true)
        }
    }
}
