/*
 * Converts AppReview to and from its JSON text with the shared Moshi instance, so it can
 * round-trip through AppReviewForPreference.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.appreview

import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReviewForPreference

internal fun AppReviewForPreference.toAppReview(): AppReview? {
    // A new adapter is asked for on each call, and fromJson returns null for a JSON null.
    val adapter = moshi.adapter(AppReview::class.java)
    return adapter.fromJson(this.appReviewJson)
}

internal fun AppReview.toJson(): String {
    val adapter = moshi.adapter(AppReview::class.java)
    return adapter.toJson(this)
}
