/*
 * Puts AccountCleanupWorker's assisted factory into a Dagger map keyed by the worker's fully
 * qualified class name. A lookup by that exact name finds the factory, so the key must change
 * whenever the class is renamed or moved.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AccountCleanupWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.AccountCleanupWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AccountCleanupWorker_AssistedFactory factory);
}
