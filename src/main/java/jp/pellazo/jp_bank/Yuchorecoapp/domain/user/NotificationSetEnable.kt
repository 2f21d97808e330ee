/*
 * Registers the user's notification settings by passing a map of setting types to on/off flags to
 * NotificationsRepository.addSettings. Any error is turned into a UsecaseResult.Failure instead of
 * being thrown to the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import timber.log.Timber

/**
 * ユーザーの通知設定を登録するユースケース
 *
 * @property repository 通知関連のデータ操作を行うリポジトリ
 * @property errorRepository エラー情報を管理するリポジトリ
 */
class NotificationSetEnable @Inject constructor(
    private val repository: NotificationsRepository,
    private val errorRepository: ErrorRepository,
) : suspend (NotificationSetEnable.Param) -> UsecaseResult<Unit> {
    override suspend operator fun invoke(data: Param): UsecaseResult<Unit> {
        return try {
            repository.addSettings(
                data.settings,
            )
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            // The throwable is logged at debug level before it is mapped, so the original
            // exception still appears in logs even though callers only see the converted failure
            // cause.
            Timber.d("NotificationSetEnable:${e}")
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
    }

    data class Param(
        val settings: Map<NotificationSettingsType, @JvmSuppressWildcards Boolean>,
    )
}
