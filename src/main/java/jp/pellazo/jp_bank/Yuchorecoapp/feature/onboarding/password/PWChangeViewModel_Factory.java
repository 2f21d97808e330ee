/*
 * Builds PWChangeViewModel instances from a caller-supplied initial State plus four dependencies
 * taken from providers held since construction. get resolves every provider again on each call and
 * passes the results, in constructor order, to newInstance, which does the actual construction.
 * create is a static alias for the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UpdatePassWordChange;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class PWChangeViewModel_Factory {
  private final Provider<UpdatePassWordChange> updatePassWordChangeProvider;

  private final Provider<GetNewMailForPreference> getNewMailForPreferenceProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public PWChangeViewModel_Factory(Provider<UpdatePassWordChange> updatePassWordChangeProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<AppDispatchers> dispatcherProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.updatePassWordChangeProvider = updatePassWordChangeProvider;
    this.getNewMailForPreferenceProvider = getNewMailForPreferenceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * A null provider stored by the constructor surfaces here as a NullPointerException. The
   * argument order after initialState must match the PWChangeViewModel constructor, since all
   * values are passed positionally.
   */
  public PWChangeViewModel get(PWChangeViewModel.State initialState) {
    return newInstance(initialState, updatePassWordChangeProvider.get(), getNewMailForPreferenceProvider.get(), dispatcherProvider.get(), unauthorizedObserverProvider.get());
  }

  public static PWChangeViewModel_Factory create(
      Provider<UpdatePassWordChange> updatePassWordChangeProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<AppDispatchers> dispatcherProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new PWChangeViewModel_Factory(updatePassWordChangeProvider, getNewMailForPreferenceProvider, dispatcherProvider, unauthorizedObserverProvider);
  }

  /**
   * Uses dependencies that are already resolved, so no Provider is consulted. The dispatcher and
   * the unauthorized observer are handed on unchanged.
   */
  public static PWChangeViewModel newInstance(PWChangeViewModel.State initialState,
      UpdatePassWordChange updatePassWordChange,
      GetNewMailForPreference getNewMailForPreference, AppDispatchers dispatcher,
      UnauthorizedObserver unauthorizedObserver) {
    return new PWChangeViewModel(initialState, updatePassWordChange, getNewMailForPreference, dispatcher, unauthorizedObserver);
  }
}
