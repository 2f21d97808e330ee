/*
 * Creates StoreReview instances for Dagger by resolving a ReviewDialogRepository from the held
 * provider inside get and passing it to newInstance, which constructs the object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository;

public final class StoreReview_Factory implements Factory<StoreReview> {
  private final Provider<ReviewDialogRepository> repositoryProvider;

  public StoreReview_Factory(Provider<ReviewDialogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreReview get() {
    // No StoreReview is cached, so every call performs a provider lookup and builds a new object.
    return newInstance(repositoryProvider.get());
  }

  public static StoreReview_Factory create(Provider<ReviewDialogRepository> repositoryProvider) {
    return new StoreReview_Factory(repositoryProvider);
  }

  public static StoreReview newInstance(ReviewDialogRepository repository) {
    return new StoreReview(repository);
  }
}
