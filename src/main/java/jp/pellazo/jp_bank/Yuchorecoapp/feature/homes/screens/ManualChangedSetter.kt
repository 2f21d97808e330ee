/*
 * One-argument callback that passes the given Boolean straight to
 * SessionViewModel.setManualChanged, with no filtering or comparison.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal class ManualChangedSetter(
    private val sessionViewModel: SessionViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(changed: Boolean) {
        sessionViewModel.setManualChanged(changed)
    }
}
