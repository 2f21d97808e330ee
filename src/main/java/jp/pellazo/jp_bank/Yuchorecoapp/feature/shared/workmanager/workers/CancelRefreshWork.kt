/*
 * Cancels the unique work named after the RefreshesWorker class, then prunes finished work,
 * logging that work's infos before and after.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import androidx.work.WorkManager
import androidx.concurrent.futures.await
import androidx.work.await
import timber.log.Timber

suspend fun WorkManager.cancelRefreshWork() {
    Timber.d("before works: ${getWorkInfosForUniqueWork(RefreshesWorker::class.java.name).await()}")
    Timber.d("cancel result: ${cancelUniqueWork(RefreshesWorker::class.java.name).result.await()}")
    // Pruning after the cancel lets WorkManager drop finished records, so the last log may list
    // fewer entries.
    Timber.d("pruneWork result: ${pruneWork().result.await()}")
    Timber.d("after works: ${getWorkInfosForUniqueWork(RefreshesWorker::class.java.name).await()}")
}
