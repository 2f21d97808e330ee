/*
 * Registers the device for push notifications in the background. queue enqueues one unique request
 * named after the worker class and can pass a token as input. When the work runs, executeWork uses
 * that token or falls back to the current token. It registers the token and succeeds, or fails
 * when neither source gives a token. doOnFailure turns an exception into output data that carries
 * its message.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceForNotifications
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.LoggingWorker

import kotlinx.coroutines.withContext

@HiltWorker
class RegisterDeviceForNotificationsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val registerDeviceForNotifications: RegisterDeviceForNotifications,
    private val getCurrentPushToken: GetCurrentPushToken,
    private val dispatchers: AppDispatchers,
) : LoggingWorker(context, workerParams) {

    /**
     * The work runs on the io dispatcher from AppDispatchers, not on the worker's default context.
     */
    override suspend fun executeWork(): Result = withContext(dispatchers.io) {

        // A token passed as input data takes precedence over the currently stored one.
        val pushToken = getDevicePushToken(
            inputData,
        ) ?: getCurrentPushToken()

        // When both sources give null, registration is skipped. WorkManager does not retry a
        // failure result, so the backoff below is not used in this case.
        return@withContext if (pushToken != null) {
            registerDeviceForNotifications(pushToken)
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * Only the exception message is kept, and that message can be null.
     */
    override suspend fun doOnFailure(exception: Exception): Data = workDataOf(

        RegisterDeviceForNotificationsWorkerOutputData.ERROR to exception.message
    )

    companion object {
        private fun getDevicePushToken(data: Data): String? =
            data.getString(RegisterDeviceForNotificationsWorkerInputData.TOKEN)

        // When devicePushToken is left null, the input data is empty and the worker falls back to
        // getCurrentPushToken.
        fun queue(
            workManager: WorkManager,
            devicePushToken: String? = null,
        ) {

            // REPLACE cancels any pending or running request with the same name, so the newest
            // call to queue wins.
            val existingWorkPolicy = ExistingWorkPolicy.REPLACE
            val inputData = Data.Builder()
                .apply {
                    if (devicePushToken != null) {
                        putString(RegisterDeviceForNotificationsWorkerInputData.TOKEN, devicePushToken)
                    }
                }
                .build()
            // Linear backoff with the 10000 ms delay below waits 10 s, then 20 s, then 30 s
            // between attempts whenever a retry is requested.
            val backoffPolicy = BackoffPolicy.LINEAR
            val backoffDelayDuration = TimeUnit.MILLISECONDS
            // The request runs only while a network connection is available.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            workManager.enqueueUniqueWork(
                RegisterDeviceForNotificationsWorker::class.java.name,
                existingWorkPolicy,
                OneTimeWorkRequestBuilder<RegisterDeviceForNotificationsWorker>()

                    .setBackoffCriteria(
                        backoffPolicy,
                        10000L,
                        backoffDelayDuration,
                    )

                    .setInputData(inputData)

                    .apply { if (constraints != null) setConstraints(constraints) }
                    .build(),
            )
        }

        // This key is written by queue and read by getDevicePushToken.
        object RegisterDeviceForNotificationsWorkerInputData {
            const val TOKEN = ":register_device_for_notifications:in:token"
        }

        object RegisterDeviceForNotificationsWorkerOutputData {
            const val ERROR = ":register_device_for_notifications:out:error"
        }
    }
}
