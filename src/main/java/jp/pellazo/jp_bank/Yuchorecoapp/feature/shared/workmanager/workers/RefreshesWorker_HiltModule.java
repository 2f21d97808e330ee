/*
 * Puts RefreshesWorker's assisted factory into a Dagger map keyed by the worker's fully qualified
 * class name. A lookup by that exact name finds the factory, so the key must track any rename or
 * move of the class.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RefreshesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RefreshesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RefreshesWorker_AssistedFactory factory);
}
