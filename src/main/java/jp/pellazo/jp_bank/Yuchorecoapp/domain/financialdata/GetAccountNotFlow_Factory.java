/*
 * Creates GetAccountNotFlow objects by resolving a FinancialDataRepository provider on each get
 * call and passing the result to the constructor through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetAccountNotFlow_Factory implements Factory<GetAccountNotFlow> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetAccountNotFlow_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountNotFlow get() {
    // No caching takes place in the factory; each call returns a new GetAccountNotFlow.
    return newInstance(repositoryProvider.get());
  }

  public static GetAccountNotFlow_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetAccountNotFlow_Factory(repositoryProvider);
  }

  public static GetAccountNotFlow newInstance(FinancialDataRepository repository) {
    return new GetAccountNotFlow(repository);
  }
}
