/*
 * Declares the Dagger assisted factory type that Hilt's WorkManager integration uses to build
 * RefreshesWorker.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RefreshesWorker_AssistedFactory extends WorkerAssistedFactory<RefreshesWorker> {
}
