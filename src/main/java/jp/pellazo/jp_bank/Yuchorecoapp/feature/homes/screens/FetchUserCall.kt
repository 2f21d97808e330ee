/*
 * Suspends on the viewModel's syncUser and returns whatever it yields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class FetchUserCall(
    private val viewModel: SecurityCashDetailsViewModel
) {
    suspend operator fun invoke() = viewModel.syncUser()
}
