/*
 * Use case that passes the time of the last successful refresh, zone included, straight to
 * RefreshesRepository, adding no checks and letting repository errors reach the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import java.time.ZonedDateTime

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository

/**
 * 前回成功した更新時刻を記録する（ユースケース）
 */
class SetLastSuccessRefreshTime @Inject constructor(
    private val repository: RefreshesRepository
) {

    /**
     *  前回成功した更新時刻を記録する
     */
    suspend operator fun invoke(time: ZonedDateTime) {
        repository.setLastSuccessRefreshTime(time)
    }
}
