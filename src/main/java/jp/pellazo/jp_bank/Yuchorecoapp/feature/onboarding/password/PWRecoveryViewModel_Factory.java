/*
 * Builds PWRecoveryViewModel instances by pairing a caller-supplied initial State with four
 * dependencies drawn from providers kept since construction. Each call to get re-resolves every
 * provider and hands the values to newInstance, which runs the constructor. create is a static
 * alias for this class's constructor and takes the same providers in the same order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.StartPassWordReset;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class PWRecoveryViewModel_Factory {
  private final Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider;

  private final Provider<StartPassWordReset> startPassWordResetProvider;

  private final Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public PWRecoveryViewModel_Factory(
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<StartPassWordReset> startPassWordResetProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.insertNewMailForPreferenceProvider = insertNewMailForPreferenceProvider;
    this.startPassWordResetProvider = startPassWordResetProvider;
    this.insertTwoFactorTimeForPreferenceProvider = insertTwoFactorTimeForPreferenceProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Arguments follow the PWRecoveryViewModel constructor order after initialState, because the
   * call is positional. A null provider stored earlier fails here with a NullPointerException, not
   * in the constructor.
   */
  public PWRecoveryViewModel get(PWRecoveryViewModel.State initialState) {
    return newInstance(initialState, insertNewMailForPreferenceProvider.get(), startPassWordResetProvider.get(), insertTwoFactorTimeForPreferenceProvider.get(), unauthorizedObserverProvider.get());
  }

  public static PWRecoveryViewModel_Factory create(
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<StartPassWordReset> startPassWordResetProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new PWRecoveryViewModel_Factory(insertNewMailForPreferenceProvider, startPassWordResetProvider, insertTwoFactorTimeForPreferenceProvider, unauthorizedObserverProvider);
  }

  /**
   * Takes resolved dependencies directly and touches no Provider, so it can build a
   * PWRecoveryViewModel without a factory instance. The four dependencies are passed on unchanged.
   */
  public static PWRecoveryViewModel newInstance(PWRecoveryViewModel.State initialState,
      InsertNewMailForPreference insertNewMailForPreference,
      StartPassWordReset startPassWordReset,
      InsertTwoFactorTimeForPreference insertTwoFactorTimeForPreference,
      UnauthorizedObserver unauthorizedObserver) {
    return new PWRecoveryViewModel(initialState, insertNewMailForPreference, startPassWordReset, insertTwoFactorTimeForPreference, unauthorizedObserver);
  }
}
