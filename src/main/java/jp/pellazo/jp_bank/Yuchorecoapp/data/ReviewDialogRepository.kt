package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

/**
 * Review dialog state, keyed by the hashed user id.
 */
interface ReviewDialogRepository {

        /**
         * The default Review when none has been stored for this user.
         */
        suspend fun readReview(hashedUserId: String): Review

        suspend fun writeReview(hashedUserId: String, review: Review)

        suspend fun deleteReview(hashedUserId: String)

}
