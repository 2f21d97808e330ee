/*
 * Builds GetPositions objects for Dagger: get() takes one FinancialDataRepository from the stored
 * provider and passes it to the static newInstance, which calls the GetPositions constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetPositions_Factory implements Factory<GetPositions> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetPositions_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPositions get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor; either path yields a factory bound to the same
   * provider.
   */
  public static GetPositions_Factory create(Provider<FinancialDataRepository> repositoryProvider) {
    return new GetPositions_Factory(repositoryProvider);
  }

  public static GetPositions newInstance(FinancialDataRepository repository) {
    return new GetPositions(repository);
  }
}
