/*
 * Fills the dependency fields of a MainActivity from five Dagger providers. The constructor and
 * create only store the providers. injectMembers asks each provider for a value and hands it to
 * the matching static inject method, which writes it straight into the activity's field. The
 * fields are set in a fixed order, external navigator first and passwordless-intent handler last,
 * and nothing is read back from the activity.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.HandlePasswordlessIntent;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities, and
 * each injection asks the providers again.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ExternalNavigator> externalNavigatorProvider;

  private final Provider<TokenFallBackManager> tokenFallBackManagerProvider;

  private final Provider<MtHandler> mtHandlerProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  private final Provider<HandlePasswordlessIntent> handlePasswordlessIntentProvider;

  public MainActivity_MembersInjector(
      Provider<ExternalNavigator> externalNavigatorProvider,
      Provider<TokenFallBackManager> tokenFallBackManagerProvider,
      Provider<MtHandler> mtHandlerProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<HandlePasswordlessIntent> handlePasswordlessIntentProvider) {
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.tokenFallBackManagerProvider = tokenFallBackManagerProvider;
    this.mtHandlerProvider = mtHandlerProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
    this.handlePasswordlessIntentProvider = handlePasswordlessIntentProvider;
  }

  /**
   * Only forwards to the constructor and adds no checks, so a null provider is stored and fails
   * only when injectMembers calls get on it.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ExternalNavigator> externalNavigatorProvider,
      Provider<TokenFallBackManager> tokenFallBackManagerProvider,
      Provider<MtHandler> mtHandlerProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<HandlePasswordlessIntent> handlePasswordlessIntentProvider) {
    return new MainActivity_MembersInjector(externalNavigatorProvider, tokenFallBackManagerProvider, mtHandlerProvider, unauthorizedObserverProvider, handlePasswordlessIntentProvider);
  }

  /**
   * Calls get on each provider in the order written. If a provider throws, the fields before it
   * are already written and the ones after it stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectExternalNavigator(instance, externalNavigatorProvider.get());
    injectTokenFallBackManager(instance, tokenFallBackManagerProvider.get());
    injectMtHandler(instance, mtHandlerProvider.get());
    injectUnauthorizedObserver(instance, unauthorizedObserverProvider.get());
    injectHandlePasswordlessIntent(instance, handlePasswordlessIntentProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the matching field in MainActivity must not
   * be private. Each static inject method below follows the same pattern and can be called alone
   * to set one field.
   */
  public static void injectExternalNavigator(MainActivity instance,
      ExternalNavigator externalNavigator) {
    instance.externalNavigator = externalNavigator;
  }

  public static void injectTokenFallBackManager(MainActivity instance,
      TokenFallBackManager tokenFallBackManager) {
    instance.tokenFallBackManager = tokenFallBackManager;
  }

  public static void injectMtHandler(MainActivity instance, MtHandler mtHandler) {
    instance.mtHandler = mtHandler;
  }

  public static void injectUnauthorizedObserver(MainActivity instance,
      UnauthorizedObserver unauthorizedObserver) {
    instance.unauthorizedObserver = unauthorizedObserver;
  }

  public static void injectHandlePasswordlessIntent(MainActivity instance,
      HandlePasswordlessIntent handlePasswordlessIntent) {
    instance.handlePasswordlessIntent = handlePasswordlessIntent;
  }
}
