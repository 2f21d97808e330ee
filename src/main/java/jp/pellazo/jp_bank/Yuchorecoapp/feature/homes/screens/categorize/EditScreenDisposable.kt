package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.DisposableEffectResult

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * Clears the edit target flag in the session when disposed.
 */
internal class EditScreenDisposable(private val sessionViewModel: SessionViewModel):
    DisposableEffectResult {
    override fun dispose() {
        // Only the target-screen flag is cleared here; isChangedEdit keeps its value after
        // disposal.
        sessionViewModel.setIsTargetEditScreen(false)
    }
}
