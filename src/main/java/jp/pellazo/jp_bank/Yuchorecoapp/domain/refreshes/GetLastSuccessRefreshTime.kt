/*
 * Forwards the repository's Flow of the last successful refresh time unchanged; emitted values may
 * be null, and invoke does not suspend.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import kotlinx.coroutines.flow.Flow

class GetLastSuccessRefreshTime @Inject constructor(
    private val repository: RefreshesRepository,
) :
    () -> Flow<ZonedDateTime?> {
    override fun invoke(): Flow<ZonedDateTime?> =
        repository.getLastSuccessRefreshTime()
}
