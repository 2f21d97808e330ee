/*
 * Use case that saves a refresh's account-group records through RefreshesRepository and reports
 * the outcome as a Boolean, so callers check true or false instead of catching.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

import timber.log.Timber

/**
 * リフレッシュ - リフレッシュ操作済み口座分類 - 登録する（ユースケース）
 */
class InsertRefreshAccountGroups @Inject constructor(
    private val repository: RefreshesRepository
) {

    /**
     *  指定したリフレッシュ操作済み口座分類情報を登録する。失敗時はfalseを返す
     */
    suspend operator fun invoke(refreshesAccountGroups: List<RefreshesAccountGroups>): Boolean {
        return try {
            Timber.d("Got Log / insertRefreshes")
            repository.insertRefreshesAccountGroups(refreshesAccountGroups)
            true
        } catch (e: Throwable) {
            // Any Throwable from the repository ends here as false, and the exception itself is
            // dropped.
            false
        }
    }
}
