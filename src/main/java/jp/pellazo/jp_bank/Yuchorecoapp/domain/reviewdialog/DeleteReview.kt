/*
 * Use case that removes the stored review-request record for a user, keyed by a hash of the user
 * ID rather than the raw ID.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.generateHashingForKey

/**
 * レビュー依頼対応 - レビュー依頼情報を削除するユースケース
 */
class DeleteReview @Inject constructor(
    private val repository: ReviewDialogRepository
) {

    /**
     *  Reviewオブジェクト情報を削除する（リセットする）
     */
    suspend operator fun invoke(userId: String) {
        // The key is hashed the same way as in GetReview and StoreReview.
        repository.deleteReview(generateHashingForKey(userId))
    }
}
