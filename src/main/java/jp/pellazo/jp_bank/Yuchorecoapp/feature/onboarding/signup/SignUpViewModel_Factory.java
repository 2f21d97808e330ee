/*
 * Builds SignUpViewModel objects from a caller-supplied SignUpViewModel.State and six injected
 * collaborators. The factory stores six Provider handles and resolves them only when get(state) is
 * called. It then hands the state and the resolved values to newInstance, the one place that calls
 * the SignUpViewModel constructor. SignUpViewModel_Factory_Impl exposes this class through the
 * SignUpViewModel.Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LoginUser;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomains;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTermsOfService;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SignUpUser;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreConfirmedTermsOfVersion;

public final class SignUpViewModel_Factory {
  private final Provider<SignUpUser> signUpUserProvider;

  private final Provider<LoginUser> loginUserProvider;

  private final Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider;

  private final Provider<StoreConfirmedTermsOfVersion> storeConfirmedTermsOfVersionProvider;

  private final Provider<GetTermsOfService> getTermsOfServiceProvider;

  private final Provider<GetProhibitedDomains> getProhibitedDomainsProvider;

  /**
   * Only stores the providers, so constructing the factory causes no Provider.get call and creates
   * no collaborator.
   */
  public SignUpViewModel_Factory(Provider<SignUpUser> signUpUserProvider,
      Provider<LoginUser> loginUserProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<StoreConfirmedTermsOfVersion> storeConfirmedTermsOfVersionProvider,
      Provider<GetTermsOfService> getTermsOfServiceProvider,
      Provider<GetProhibitedDomains> getProhibitedDomainsProvider) {
    this.signUpUserProvider = signUpUserProvider;
    this.loginUserProvider = loginUserProvider;
    this.insertNewMailForPreferenceProvider = insertNewMailForPreferenceProvider;
    this.storeConfirmedTermsOfVersionProvider = storeConfirmedTermsOfVersionProvider;
    this.getTermsOfServiceProvider = getTermsOfServiceProvider;
    this.getProhibitedDomainsProvider = getProhibitedDomainsProvider;
  }

  /**
   * Resolves all six providers once per call, in field order. Two view models from the same
   * factory may or may not share a collaborator, depending on each Provider's binding. The state
   * goes through unchanged as the first argument.
   */
  public SignUpViewModel get(SignUpViewModel.State state) {
    return newInstance(state, signUpUserProvider.get(), loginUserProvider.get(), insertNewMailForPreferenceProvider.get(), storeConfirmedTermsOfVersionProvider.get(), getTermsOfServiceProvider.get(), getProhibitedDomainsProvider.get());
  }

  /**
   * Static form of the constructor. Each call returns a new factory holding exactly the Provider
   * references it was given.
   */
  public static SignUpViewModel_Factory create(Provider<SignUpUser> signUpUserProvider,
      Provider<LoginUser> loginUserProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<StoreConfirmedTermsOfVersion> storeConfirmedTermsOfVersionProvider,
      Provider<GetTermsOfService> getTermsOfServiceProvider,
      Provider<GetProhibitedDomains> getProhibitedDomainsProvider) {
    return new SignUpViewModel_Factory(signUpUserProvider, loginUserProvider, insertNewMailForPreferenceProvider, storeConfirmedTermsOfVersionProvider, getTermsOfServiceProvider, getProhibitedDomainsProvider);
  }

  /**
   * Skips the providers so every collaborator can be passed in directly, for example from a test.
   */
  public static SignUpViewModel newInstance(SignUpViewModel.State state, SignUpUser signUpUser,
      LoginUser loginUser, InsertNewMailForPreference insertNewMailForPreference,
      StoreConfirmedTermsOfVersion storeConfirmedTermsOfVersion,
      GetTermsOfService getTermsOfService, GetProhibitedDomains getProhibitedDomains) {
    // Arguments are positional and must follow SignUpViewModel's constructor order; because the
    // six parameter types all differ, a mismatch fails to compile.
    return new SignUpViewModel(state, signUpUser, loginUser, insertNewMailForPreference, storeConfirmedTermsOfVersion, getTermsOfService, getProhibitedDomains);
  }
}
