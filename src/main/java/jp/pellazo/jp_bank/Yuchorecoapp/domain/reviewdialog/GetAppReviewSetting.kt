/*
 * Use case that gets the AppReview settings that decide whether to ask for a review. It prefers
 * the remote config value and saves each one it finds, so a later call without remote data falls
 * back to the last saved copy. It returns null only when both sources are empty.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.AppReviewRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview

/**
 * レビュー依頼対応 - レビュー依頼可否を決める変数を取得するユースケース
 */
class GetAppReviewSetting @Inject constructor(
    private val repository: RemoteConfigRepository,
    private val appReviewRepository: AppReviewRepository,
) {

    /**
     *  レビュー依頼可否を決めるAppReviewオブジェクトを取得する
     */
    suspend operator fun invoke(): AppReview? {
        val value = repository.getAppReview()
        return if(value != null) { // リモート設定から値を取得した場合、保存しておく
            appReviewRepository.writeAppReview(APP_REVIEW, value)
            value
        } else { // 保存済みの値を取得する
            appReviewRepository.readAppReview(APP_REVIEW)
        }
    }

    companion object {
        /**
         * Write and read both use this key, so changing it leaves copies saved under the old key
         * unread.
         */
        const val APP_REVIEW = "app_review"
    }
}
