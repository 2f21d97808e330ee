/*
 * Implements AppReviewRepository by keeping each AppReview as a JSON string under a key, using the
 * Mapper extensions to convert on the way in and out.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.appreview

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.AppReviewRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.AppReviewDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReviewForPreference

/**
 * Reads and writes [AppReview] data through [AppReviewDataStore].
 */
class AppReviewRepositoryManager
@Inject
constructor(private val appReviewDataStore: AppReviewDataStore) : AppReviewRepository {

    override suspend fun readAppReview(key: String): AppReview? {
        // A null from the data store short-circuits to null without parsing, and Moshi parse
        // errors are not caught here.
        return appReviewDataStore.readAppReviewDataStore(key)?.toAppReview()
    }

    override suspend fun writeAppReview(key: String, appReview: AppReview) {
        val jsonString = appReview.toJson()

        // The key travels with the JSON in an AppReviewForPreference, so reads must use the same
        // key to get the value back.
        appReviewDataStore.writeAppReviewDataStore(
            AppReviewForPreference(key, jsonString)
        )
    }
}
