/*
 * Implements the assisted factory for RefreshesWorker. Each create call is forwarded to
 * RefreshesWorker_Factory, which fills in fourteen injected dependencies around the runtime
 * Context and WorkerParameters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RefreshesWorker_AssistedFactory_Impl implements RefreshesWorker_AssistedFactory {
  private final RefreshesWorker_Factory delegateFactory;

  RefreshesWorker_AssistedFactory_Impl(RefreshesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshesWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RefreshesWorker_AssistedFactory> create(
      RefreshesWorker_Factory delegateFactory) {
    // Wraps one Impl instance in an InstanceFactory, so every get on the returned Provider yields
    // that same factory object.
    return InstanceFactory.create(new RefreshesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
