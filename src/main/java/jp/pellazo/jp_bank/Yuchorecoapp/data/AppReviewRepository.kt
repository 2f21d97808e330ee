/*
 * Reads and writes an AppReview under a string key, and a read may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview

interface AppReviewRepository {

    suspend fun readAppReview(key: String): AppReview?

    suspend fun writeAppReview(key: String, appReview: AppReview)

}
