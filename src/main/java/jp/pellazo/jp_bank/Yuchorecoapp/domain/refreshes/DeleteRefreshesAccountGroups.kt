/*
 * Deletes refresh account groups through the repository, given a list of Int values, and reduces
 * the outcome to a Boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import timber.log.Timber

class DeleteRefreshesAccountGroups @Inject constructor(
    private val repository: RefreshesRepository,
) : suspend (List<Int>) -> Boolean {
    override suspend fun invoke(
        refreshesAccountGroups: List<Int>
    ): Boolean =
        runCatching {
            Timber.d("Got Log / insertRefreshes")
            repository.deleteRefreshesAccountGroups(refreshesAccountGroups)
        }.fold(
            onSuccess = {
                true
            },
            onFailure = {
                false

            }
        )
}
