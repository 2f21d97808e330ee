/*
 * Collects refresh account groups from the view model and passes each non-empty emission to
 * setRefreshesData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import timber.log.Timber

class RefreshesDataLoader(
    private val model: HomeViewModel
) {
    suspend operator fun invoke() {
        Timber.d("Got Log / getRefreshesData")
        model.getRefreshesAccountGroups()
            .collect{
                // Empty emissions are skipped, so an empty result never replaces data that was
                // already set.
                if (it.isNotEmpty()) {
                    model.setRefreshesData(it)
                }
            }
    }
}
