/*
 * Declares the Dagger assisted factory type that Hilt's WorkManager integration uses to build
 * RefreshTokenFallbackWorker.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RefreshTokenFallbackWorker_AssistedFactory extends WorkerAssistedFactory<RefreshTokenFallbackWorker> {
}
