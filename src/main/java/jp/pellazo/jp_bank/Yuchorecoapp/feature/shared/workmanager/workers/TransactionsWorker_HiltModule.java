/*
 * Adds TransactionsWorker's assisted factory to a string-keyed map binding; the key repeats the
 * worker's fully qualified class name and must change with it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TransactionsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.TransactionsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TransactionsWorker_AssistedFactory factory);
}
