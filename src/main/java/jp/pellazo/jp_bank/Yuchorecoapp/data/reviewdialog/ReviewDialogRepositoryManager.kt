/*
 * Reads, writes and deletes one Review per hashed user id through ReviewDialogDataStore. Reads
 * decode the stored JSON record, writes encode the Review into one first, and deletes pass the id
 * straight through.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.reviewdialog

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ReviewDialogDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

class ReviewDialogRepositoryManager @Inject constructor(private val reviewDialogDataStore: ReviewDialogDataStore) :
    ReviewDialogRepository {
    override suspend fun readReview(hashedUserId: String): Review {
        val reviewForPreference = reviewDialogDataStore.readReview(hashedUserId)
        // A missing record, a blank string and a JSON null all end in the default review, so
        // callers never receive null.
        return reviewForPreference?.toReview(reviewForPreference) ?: Review.defaultReview()
    }

    override suspend fun writeReview(hashedUserId: String, review: Review) {
        val reviewForPreference = review.toReviewForPreference(hashedUserId, review)
        return reviewDialogDataStore.writeReview(reviewForPreference)
    }

    override suspend fun deleteReview(hashedUserId: String) {
        reviewDialogDataStore.deleteReview(hashedUserId)
    }
}
