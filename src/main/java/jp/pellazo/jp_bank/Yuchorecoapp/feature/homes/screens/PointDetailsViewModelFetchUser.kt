/*
 * Suspends on the view model's user sync and returns its result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class PointDetailsViewModelFetchUser(private val model: PointDetailsViewModel) {
    suspend operator fun invoke() = model.syncUser()
}
