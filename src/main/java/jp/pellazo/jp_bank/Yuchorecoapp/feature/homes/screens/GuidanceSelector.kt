/*
 * Returns the nullable guidance value held in the bank details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

internal object GuidanceSelector : (BankDetailsViewModel.State) -> Guidance? {
    override fun invoke(it: BankDetailsViewModel.State): Guidance? =
        it.guidance
}
