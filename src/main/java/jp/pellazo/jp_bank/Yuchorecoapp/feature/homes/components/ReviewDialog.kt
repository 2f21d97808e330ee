/*
 * Asks Google Play's in-app review API for review info and, only if that request succeeds, starts
 * the review flow on the given Activity. Both steps run asynchronously, and their outcomes are
 * only logged through Timber.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * アプリ内レビュー機能のダイアログの実装
 */
fun showReviewDialog(context: Context) {
    // The Context must be an Activity, or this cast throws before any review request is made.
    val activity = context as Activity
    val manager = ReviewManagerFactory.create(context)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { result ->
        if (result.isSuccessful) {
            // The request's result is read only in the success branch, where the task has produced
            // a ReviewInfo.
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCanceledListener {
                if (result.isSuccessful) {
                    //レビュー完了時の処理
                    Timber.d("review flow finished")
                }else if (result.isCanceled){
                    //レビューキャンセル処理
                    Timber.d("review flow cancelled")
                }
            }
        }else{
            //レビュー完了時のエラー処理
            Timber.d(result.exception, "review flow request failed")
        }
    }
    // This logs cancellation of the request task itself, which is separate from the failure branch
    // above.
    request.addOnCanceledListener {
        // Cancelled while loading
        Timber.d("review flow request cancelled")
    }
}
private fun onDialogClick(di: DialogInterface, i: Int) {
}

private fun onDialogClick2(di: DialogInterface, i: Int) {
}
