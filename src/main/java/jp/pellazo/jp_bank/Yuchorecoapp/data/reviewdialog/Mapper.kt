/*
 * Converts a Review to and from a ReviewForPreference record of key plus Moshi JSON. Each function
 * builds its own adapter per call and reads only its explicit argument, never the receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.reviewdialog

import com.squareup.moshi.Moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.ReviewForPreference

fun Review.toReviewForPreference(hashedKey: String, review: Review): ReviewForPreference {
    return ReviewForPreference(
        hashedKey, review.toJson(review)
    )
}

fun ReviewForPreference.toReview(reviewForPreference: ReviewForPreference): Review? {
    val adapter = Moshi.Builder().build().adapter(Review::class.java)
    // A blank stored string gives the default review without parsing, while a JSON null still
    // comes back as null.
    return if (reviewForPreference.reviewJsonData.isNotBlank()) {
        adapter.fromJson(reviewForPreference.reviewJsonData)
    } else {
        Review.defaultReview()
    }
}

fun Review.toJson(review: Review): String {
    val adapter = Moshi.Builder().build().adapter(Review::class.java)
    return adapter.toJson(review)
}
