/*
 * Builds DeleteAccountViewModel objects from a caller-supplied State plus four injected
 * dependencies: Delete, UnauthorizedObserver, GetUserForPreference and DeleteReview. The four
 * Providers are stored at construction and are only queried when get(state) runs, once each and in
 * that order. newInstance then calls the ViewModel constructor with the state as the first
 * argument.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.DeleteReview;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.Delete;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class DeleteAccountViewModel_Factory {
  private final Provider<Delete> deleteProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  private final Provider<GetUserForPreference> getUserForPreferenceProvider;

  private final Provider<DeleteReview> deleteReviewProvider;

  /**
   * Stores the Providers without calling them, so a missing binding shows up only when get runs.
   */
  public DeleteAccountViewModel_Factory(Provider<Delete> deleteProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<GetUserForPreference> getUserForPreferenceProvider,
      Provider<DeleteReview> deleteReviewProvider) {
    this.deleteProvider = deleteProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
    this.getUserForPreferenceProvider = getUserForPreferenceProvider;
    this.deleteReviewProvider = deleteReviewProvider;
  }

  /**
   * Returns a fresh DeleteAccountViewModel on every call. If one Provider throws, the Providers
   * after it in the argument list are never asked.
   */
  public DeleteAccountViewModel get(DeleteAccountViewModel.State state) {
    return newInstance(state, deleteProvider.get(), unauthorizedObserverProvider.get(), getUserForPreferenceProvider.get(), deleteReviewProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<Delete> deleteProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<GetUserForPreference> getUserForPreferenceProvider,
      Provider<DeleteReview> deleteReviewProvider) {
    return new DeleteAccountViewModel_Factory(deleteProvider, unauthorizedObserverProvider, getUserForPreferenceProvider, deleteReviewProvider);
  }

  /**
   * Takes resolved values instead of Providers and forwards them by position, with state first. No
   * Provider is consulted on this path.
   */
  public static DeleteAccountViewModel newInstance(DeleteAccountViewModel.State state,
      Delete delete, UnauthorizedObserver unauthorizedObserver,
      GetUserForPreference getUserForPreference, DeleteReview deleteReview) {
    return new DeleteAccountViewModel(state, delete, unauthorizedObserver, getUserForPreference, deleteReview);
  }
}
