/*
 * Saves one Refresh through the repository's insertRefreshes and reports only whether it worked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import timber.log.Timber

class InsertRefresh @Inject constructor(
    private val repository: RefreshesRepository,
) : suspend (Refresh) -> Boolean {
    override suspend fun invoke(
        refreshes: Refresh
    ): Boolean =
        runCatching {
            Timber.d("Got Log / insertRefreshes")
            repository.insertRefreshes(refreshes)
        }.fold(
            onSuccess = {
                true
            },
            onFailure = {
                false

            }
        )
}
