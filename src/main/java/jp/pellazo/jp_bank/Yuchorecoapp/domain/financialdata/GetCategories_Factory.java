/*
 * Builds GetCategories objects: the factory stores one FinancialDataRepository provider, and get
 * resolves it and constructs the use case through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetCategories_Factory implements Factory<GetCategories> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetCategories_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategories get() {
    // A fresh GetCategories is created for every call.
    return newInstance(repositoryProvider.get());
  }

  public static GetCategories_Factory create(Provider<FinancialDataRepository> repositoryProvider) {
    return new GetCategories_Factory(repositoryProvider);
  }

  public static GetCategories newInstance(FinancialDataRepository repository) {
    return new GetCategories(repository);
  }
}
