/*
 * Creates SessionViewModel instances from a State supplied by the caller plus a GetUserSession and
 * a GetUser taken from providers. get(state) resolves both providers on each call and passes
 * everything to newInstance, which calls the constructor. SessionViewModel_Factory_Impl exposes
 * this through the SessionViewModel.Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUser;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserSession;

public final class SessionViewModel_Factory {
  private final Provider<GetUserSession> getUserSessionProvider;

  private final Provider<GetUser> getUserProvider;

  public SessionViewModel_Factory(Provider<GetUserSession> getUserSessionProvider,
      Provider<GetUser> getUserProvider) {
    this.getUserSessionProvider = getUserSessionProvider;
    this.getUserProvider = getUserProvider;
  }

  /**
   * The session provider is resolved first and then the user provider, matching the constructor's
   * second and third parameters. Each call yields a new view model.
   */
  public SessionViewModel get(SessionViewModel.State state) {
    return newInstance(state, getUserSessionProvider.get(), getUserProvider.get());
  }

  public static SessionViewModel_Factory create(Provider<GetUserSession> getUserSessionProvider,
      Provider<GetUser> getUserProvider) {
    return new SessionViewModel_Factory(getUserSessionProvider, getUserProvider);
  }

  public static SessionViewModel newInstance(SessionViewModel.State state, GetUserSession getUserSession,
      GetUser getUser) {
    return new SessionViewModel(state, getUserSession, getUser);
  }
}
