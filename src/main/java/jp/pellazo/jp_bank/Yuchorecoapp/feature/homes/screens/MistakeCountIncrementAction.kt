/*
 * Increments a wrong-entry counter kept in Compose state and may open the limit dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.MutableState

internal class MistakeCountIncrementAction(private val mistakeCount: MutableState<Int>,
    private val loadHasLimitDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        mistakeCount.value = (mistakeCount.value + 1)
        // More than four wrong entries show the limit dialog.
        if ((mistakeCount.value > 4)) {
            // From zero, the fifth call is the first to fire, and later calls fire again.
            loadHasLimitDialog(true)
        }
    }
}
