/*
 * Use case that saves a user's Review record through ReviewDialogRepository under a key derived
 * from the user ID, where GetReview reads it and DeleteReview resets it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.generateHashingForKey
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

/**
 * レビュー依頼対応 - レビュー依頼用情報を保存するユースケース
 */
class StoreReview @Inject constructor(
    private val repository: ReviewDialogRepository
) {

    /**
     *  Reviewオブジェクト情報を保存する
     */
    suspend operator fun invoke(userId: String, review: Review) {
        // The raw userId is never used as the key; only its hash is passed on.
        val key = generateHashingForKey(userId)
        repository.writeReview(key, review)
    }
}
