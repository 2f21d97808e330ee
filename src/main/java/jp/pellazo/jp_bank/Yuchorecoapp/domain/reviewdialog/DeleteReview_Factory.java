/*
 * Supplies DeleteReview objects built on a ReviewDialogRepository. Get resolves the stored
 * provider, and newInstance passes the repository to the DeleteReview constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository;

public final class DeleteReview_Factory implements Factory<DeleteReview> {
  private final Provider<ReviewDialogRepository> repositoryProvider;

  public DeleteReview_Factory(Provider<ReviewDialogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteReview get() {
    // Each call yields a distinct DeleteReview, since the factory keeps no instance of its own.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteReview_Factory create(Provider<ReviewDialogRepository> repositoryProvider) {
    return new DeleteReview_Factory(repositoryProvider);
  }

  public static DeleteReview newInstance(ReviewDialogRepository repository) {
    return new DeleteReview(repository);
  }
}
