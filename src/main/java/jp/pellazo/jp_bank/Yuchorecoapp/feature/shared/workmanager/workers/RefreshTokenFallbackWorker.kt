/*
 * Refreshes the user's token in the background and reports through a logout flag. `queue`
 * schedules a single unique run that needs a network connection. `executeWork` invokes
 * `RefreshToken`, and `doOnFailure` builds data with the `LOGOUT` flag set. `listen` observes the
 * same unique work name and calls back when any run's output carries that flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.RefreshToken
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.LoggingWorker

@HiltWorker
class RefreshTokenFallbackWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val refreshToken: RefreshToken,
) : LoggingWorker(context, workerParams) {

    companion object {

        /**
         * Key written by `doOnFailure` and read back in `listen`, so both must use this one
         * constant.
         */
        private const val LOGOUT = "logout"

        fun queue(workManager: WorkManager) {
            // The class name is the unique name that `listen` also queries; `REPLACE` cancels any
            // pending or running instance, so at most one refresh is queued.
            workManager.enqueueUniqueWork(
                /*uniqueWorkName = */ RefreshTokenFallbackWorker::class.java.name,
                /*existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
                /*work = */
                OneTimeWorkRequestBuilder<RefreshTokenFallbackWorker>()
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10 * 1000L,
                        TimeUnit.MILLISECONDS
                    )
                    .setInputData(
                        workDataOf()
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }

        fun listen(
            workManager: WorkManager,
            lifecycleOwner: LifecycleOwner,
            action: (Boolean) -> Unit,
        ) {
            // An output without the key counts as false, so `action` only ever receives true; the
            // observation ends with the lifecycle owner.
            workManager
                .getWorkInfosForUniqueWorkLiveData(RefreshTokenFallbackWorker::class.java.name)
                .observe(lifecycleOwner) { workInfos ->
                    workInfos.map { workInfo ->
                        workInfo.outputData
                    }.any { outputData ->
                        outputData.getBoolean(LOGOUT, false)
                    }.let { isLogout ->
                        if (isLogout)
                            action(true)
                    }
                }
        }
    }

    override suspend fun executeWork(): Result {
        refreshToken.invoke()
        return Result.success()
    }

    /**
     * Any exception produces the same logout flag, whatever its type.
     */
    override suspend fun doOnFailure(e: Exception): Data =
        workDataOf(LOGOUT to true)
}
