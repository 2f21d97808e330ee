/*
 * Suspending wrapper that calls the view model's syncUser and returns its result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class FetchSyncUserBlock(private val model: BankDetailsViewModel) {
    suspend operator fun invoke() = model.syncUser()
}
