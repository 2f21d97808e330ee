/*
 * Fetches the most recent Refresh from the repository and returns it as is; the call suspends
 * until the repository answers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh

class GetLatestRefresh @Inject constructor(
    private val repository: RefreshesRepository
) : suspend () -> Refresh {
    /**
     * Exceptions propagate to the caller.
     */
    override suspend fun invoke(): Refresh = repository.getLatestRefresh()
}
