/*
 * Runs the view model's syncUser and returns its result unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

class FetchUserSyncCall(private val viewModel: ByMonthCategoryViewModel) {
    suspend operator fun invoke() = viewModel.syncUser()
}
