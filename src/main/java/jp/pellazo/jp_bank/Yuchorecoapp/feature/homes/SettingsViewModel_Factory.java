/*
 * Builds SettingsViewModel objects from a SettingsViewModel.State that the caller supplies, plus
 * seven dependencies that come through javax.inject providers. The constructor or the static
 * create method stores the providers once. Each call to get(state) then asks every provider for a
 * value and hands them all to newInstance, which calls the view-model constructor. The stored
 * providers are the only state kept between calls, so whether two view models share a dependency
 * object depends only on how each provider was bound.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager;
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreBiometricState;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class SettingsViewModel_Factory {
  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<StoreBiometricState> storeBiometricStateProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Only records the providers and resolves none of them, so nothing is fetched until get runs. A
   * null provider is not rejected here; it only fails, with a NullPointerException, when get calls
   * it.
   */
  public SettingsViewModel_Factory(Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<StoreBiometricState> storeBiometricStateProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SyncUser> syncUserProvider,
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.storeBiometricStateProvider = storeBiometricStateProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.syncUserProvider = syncUserProvider;
    this.getUserFlowProvider = getUserFlowProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the seven providers are resolved in the order
   * of the constructor parameters. If one provider throws, the later ones are never called and no
   * view model is built. The state is passed through unchanged as the first argument.
   */
  public SettingsViewModel get(SettingsViewModel.State state) {
    return newInstance(state, getUserDataStoreProvider.get(), storeBiometricStateProvider.get(), dispatchersProvider.get(), syncUserProvider.get(), getUserFlowProvider.get(), biometricManagerProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory over the same seven providers
   * in the same order.
   */
  public static SettingsViewModel_Factory create(
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<StoreBiometricState> storeBiometricStateProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SyncUser> syncUserProvider,
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new SettingsViewModel_Factory(getUserDataStoreProvider, storeBiometricStateProvider, dispatchersProvider, syncUserProvider, getUserFlowProvider, biometricManagerProvider, unauthorizedObserverProvider);
  }

  /**
   * Takes objects that are already resolved rather than providers, so a view model can be built
   * without any providers. The objects are forwarded unchanged in the order of the
   * SettingsViewModel constructor, with the state first and unauthorizedObserver last.
   */
  public static SettingsViewModel newInstance(SettingsViewModel.State state,
      GetUserForPreference getUserDataStore, StoreBiometricState storeBiometricState,
      AppDispatchers dispatchers, SyncUser syncUser, GetUserFlowForPreference getUserFlow,
      BiometricManager biometricManager, UnauthorizedObserver unauthorizedObserver) {
    return new SettingsViewModel(state, getUserDataStore, storeBiometricState, dispatchers, syncUser, getUserFlow, biometricManager, unauthorizedObserver);
  }
}
