/*
 * Use case that reads a user's Review record from ReviewDialogRepository, looking it up by the
 * hashed user ID that StoreReview writes under.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.generateHashingForKey
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

/**
 * レビュー依頼対応 - レビュー依頼用情報を取得するユースケース
 */
class GetReview @Inject constructor(
    private val repository: ReviewDialogRepository
) {

    /**
     *  Reviewオブジェクトを取得する
     */
    suspend operator fun invoke(userId: String): Review {
        // Hashed as in StoreReview and DeleteReview, so all three reach one record per user.
        val id = generateHashingForKey(userId)
        return repository.readReview(id)
    }
}
