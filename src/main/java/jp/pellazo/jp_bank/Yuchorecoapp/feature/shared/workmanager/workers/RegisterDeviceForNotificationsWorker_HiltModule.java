/*
 * Contributes the worker's assisted factory to a string-keyed map binding so it can be found by
 * worker class name.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegisterDeviceForNotificationsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RegisterDeviceForNotificationsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RegisterDeviceForNotificationsWorker_AssistedFactory factory);
}
