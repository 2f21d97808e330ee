/*
 * Implements the assisted factory by forwarding each create call to TransactionsWorker_Factory,
 * which supplies the injected dependencies.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransactionsWorker_AssistedFactory_Impl implements TransactionsWorker_AssistedFactory {
  private final TransactionsWorker_Factory delegateFactory;

  TransactionsWorker_AssistedFactory_Impl(TransactionsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransactionsWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get on the returned Provider yields that same
   * object, while each create call still builds a new worker.
   */
  public static Provider<TransactionsWorker_AssistedFactory> create(
      TransactionsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TransactionsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
