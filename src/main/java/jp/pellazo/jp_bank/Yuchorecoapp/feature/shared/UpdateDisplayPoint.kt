/*
 * Applies the review dialog display point for the current screen to the user's stored review, then
 * saves the review back.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

suspend fun SessionViewModel.updateDisplayPoint(state: SessionViewModel.State) {
    // Stops without storing anything when there is no user or no appReviewSetting.
    val user = this.getUserForPreference() ?: return
    val appReviewSetting = state.appReviewSetting ?: return
    var review = this.getReview(user.id)
    // A null or blank screenName skips the update, but the fetched review is still stored.
    if (!state.screenName.isNullOrBlank()) {
        review = reviewDialogDelegate.setDisplayPoint(state.screenName, review, appReviewSetting)
    }
    storeReview(user.id, review)
}
