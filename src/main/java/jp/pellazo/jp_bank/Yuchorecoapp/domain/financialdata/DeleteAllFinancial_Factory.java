/*
 * Creates DeleteAllFinancial objects; the single provider, despite the field name
 * repositoryProvider, yields an AuthRepository rather than a FinancialDataRepository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;

public final class DeleteAllFinancial_Factory implements Factory<DeleteAllFinancial> {
  private final Provider<AuthRepository> repositoryProvider;

  public DeleteAllFinancial_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAllFinancial get() {
    // A new DeleteAllFinancial is built around the AuthRepository the provider returns on each
    // call.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAllFinancial_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new DeleteAllFinancial_Factory(repositoryProvider);
  }

  public static DeleteAllFinancial newInstance(AuthRepository repository) {
    return new DeleteAllFinancial(repository);
  }
}
