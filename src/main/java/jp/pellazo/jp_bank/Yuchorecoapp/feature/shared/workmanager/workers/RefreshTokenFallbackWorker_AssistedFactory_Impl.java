/*
 * Implements the assisted factory for RefreshTokenFallbackWorker. Each create call is forwarded to
 * RefreshTokenFallbackWorker_Factory, which supplies the injected RefreshToken alongside the
 * runtime Context and WorkerParameters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RefreshTokenFallbackWorker_AssistedFactory_Impl implements RefreshTokenFallbackWorker_AssistedFactory {
  private final RefreshTokenFallbackWorker_Factory delegateFactory;

  RefreshTokenFallbackWorker_AssistedFactory_Impl(RefreshTokenFallbackWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshTokenFallbackWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RefreshTokenFallbackWorker_AssistedFactory> create(
      RefreshTokenFallbackWorker_Factory delegateFactory) {
    // Wraps one Impl instance in an InstanceFactory, so every get on the returned Provider yields
    // that same factory object.
    return InstanceFactory.create(new RefreshTokenFallbackWorker_AssistedFactory_Impl(delegateFactory));
  }
}
