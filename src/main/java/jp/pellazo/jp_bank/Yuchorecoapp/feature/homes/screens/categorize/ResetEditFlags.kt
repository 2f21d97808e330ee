/*
 * When invoked as a no-argument function, it sets the session's edit-changed flag and then its
 * edit-target-screen flag to false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * Clears the edit-related flags in the session.
 */
internal class ResetEditFlags(private val sessionViewModel: SessionViewModel): () -> Unit {
    override fun invoke() {
        sessionViewModel.setIsChangedEdit(false)
        sessionViewModel.setIsTargetEditScreen(false)
    }

}
