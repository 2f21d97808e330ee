/*
 * Use case that asks RefreshesRepository to begin a refresh, full or not according to the flag,
 * and returns the Refresh it creates; repository errors reach the caller unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh

/**
 * リフレッシュ - リフレッシュをスタートする（ユースケース）
 */
class StartNewRefresh @Inject constructor(
    private val repository: RefreshesRepository
) {

    /**
     *  新しいリフレッシュを開始し、そのリフレッシュ情報を返す
     */
    suspend operator fun invoke(isFullRefresh: Boolean): Refresh {
        return repository.startRefresh(isFullRefresh)
    }
}
