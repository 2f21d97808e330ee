/*
 * Builds GetAppReviewSetting objects from two dependencies, a RemoteConfigRepository and an
 * AppReviewRepository, each reached through its own provider. Create stores both providers without
 * resolving them, and get resolves both and passes them to newInstance, which calls the
 * two-argument constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AppReviewRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository;

public final class GetAppReviewSetting_Factory implements Factory<GetAppReviewSetting> {
  private final Provider<RemoteConfigRepository> repositoryProvider;

  private final Provider<AppReviewRepository> appReviewRepositoryProvider;

  public GetAppReviewSetting_Factory(Provider<RemoteConfigRepository> repositoryProvider,
      Provider<AppReviewRepository> appReviewRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appReviewRepositoryProvider = appReviewRepositoryProvider;
  }

  @Override
  public GetAppReviewSetting get() {
    // Java evaluates arguments left to right, so the remote config provider is queried before the
    // app review provider, and a new object is returned on each call.
    return newInstance(repositoryProvider.get(), appReviewRepositoryProvider.get());
  }

  public static GetAppReviewSetting_Factory create(
      Provider<RemoteConfigRepository> repositoryProvider,
      Provider<AppReviewRepository> appReviewRepositoryProvider) {
    return new GetAppReviewSetting_Factory(repositoryProvider, appReviewRepositoryProvider);
  }

  public static GetAppReviewSetting newInstance(RemoteConfigRepository repository,
      AppReviewRepository appReviewRepository) {
    return new GetAppReviewSetting(repository, appReviewRepository);
  }
}
