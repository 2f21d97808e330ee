/*
 * Provides GetReview objects: the stored ReviewDialogRepository provider is asked for a repository
 * on each get call, and newInstance hands it to the GetReview constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository;

public final class GetReview_Factory implements Factory<GetReview> {
  private final Provider<ReviewDialogRepository> repositoryProvider;

  public GetReview_Factory(Provider<ReviewDialogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReview get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetReview_Factory create(Provider<ReviewDialogRepository> repositoryProvider) {
    return new GetReview_Factory(repositoryProvider);
  }

  /**
   * This can be called directly when a repository is already at hand, skipping the provider
   * entirely.
   */
  public static GetReview newInstance(ReviewDialogRepository repository) {
    return new GetReview(repository);
  }
}
