/*
 * Declares the assisted factory that creates a TransactionsWorker from a Context and
 * WorkerParameters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TransactionsWorker_AssistedFactory extends WorkerAssistedFactory<TransactionsWorker> {
}
