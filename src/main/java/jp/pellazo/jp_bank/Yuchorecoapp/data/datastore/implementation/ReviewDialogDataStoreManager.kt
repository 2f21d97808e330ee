/*
 * Forwards reading, writing and deleting of review-dialog records to EncryptionUtils. Reads and
 * deletes are addressed by a hashed user ID, while writes take the whole ReviewForPreference
 * model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ReviewDialogDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.ReviewForPreference

/**
 * ReviewDialogDataStore関連の機能を提供するマネージャクラス。
 *
 * マネージャクラスを経由して、データ保管に関わる全ての処理を行う。
 *
 * @property encryptionUtils データの暗号化と復号をするためのユーティリティ
 *
 */
class ReviewDialogDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
) : ReviewDialogDataStore {

    /**
     * データの読み取りを行う。
     *
     * @param hashedUserId userIdを暗号化するHashID
     *
     * @return [ReviewForPreference] データモデルで復号して戻す。レコードが存在しない場合、null。
     *
     */
    override suspend fun readReview(hashedUserId: String): ReviewForPreference? {
        // Null from EncryptionUtils, returned unchanged, means no record exists for this hashed
        // ID.
        return encryptionUtils.readReview(hashedUserId)
    }

    /**
     * データの書き込みを行う。
     *
     * @param reviewForPreference おすすめレビュー情報モデル。
     *
     * @see [ReviewForPreference] データモデル
     */
    override suspend fun writeReview(reviewForPreference: ReviewForPreference) {
        // Storage and encryption happen entirely inside EncryptionUtils; this method only passes
        // the model through.
        encryptionUtils.writeReview(reviewForPreference)
    }

    /**
     * データの消去を行う。
     *
     * @param hashedUserId userIdを暗号化するHashID
     */
    override suspend fun deleteReview(hashedUserId: String) {
        // Removes the record addressed by the same hashed ID that readReview uses.
        encryptionUtils.deleteReview(hashedUserId)
    }

}
