/*
 * Contract for storing, reading and deleting review dialog preferences keyed by hashed user id,
 * where a read may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.ReviewForPreference

interface ReviewDialogDataStore {
    suspend fun writeReview(reviewForPreference: ReviewForPreference)
    suspend fun readReview(hashedUserId: String): ReviewForPreference?
    suspend fun deleteReview(hashedUserId: String)
}
