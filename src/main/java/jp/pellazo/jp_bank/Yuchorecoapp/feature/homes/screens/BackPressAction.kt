/*
 * Callback that forwards a back press to ManualAccountDetailViewModel.onBackPress and does nothing
 * else.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class BackPressAction(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        manualAccountDetailViewModel.onBackPress()
    }
}
