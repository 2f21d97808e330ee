/*
 * Supplies RefreshesHandler objects as a Dagger Factory, which MtHandlerImpl_Factory can accept as
 * its RefreshesHandler Provider. It holds nine Providers: a worker controller, review-related use
 * cases and a review delegate, an account lookup, the user lookup, an Android Context and a
 * CoroutineScope. Each get() call draws one value from each Provider, and newInstance hands them
 * in order to the RefreshesHandler constructor, so a new handler is built on every call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccountNotFlow;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetAppReviewSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetReview;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.StoreReview;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegate;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.RefreshesWorkerController;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshesHandler_Factory implements Factory<RefreshesHandler> {
  private final Provider<RefreshesWorkerController> refreshesWorkerControllerProvider;

  private final Provider<GetReview> getReviewProvider;

  private final Provider<StoreReview> storeReviewProvider;

  private final Provider<GetAccountNotFlow> getAccountNotFlowProvider;

  private final Provider<GetAppReviewSetting> getAppReviewSettingProvider;

  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<ReviewDialogDelegate> reviewDialogDelegateProvider;

  /**
   * The Context type alone does not say which Context arrives; the Provider's binding decides
   * that.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The constructor does no null checks. A null Provider fails only when get() reaches it, after
   * the Providers listed before it have already been called.
   */
  public RefreshesHandler_Factory(Provider<RefreshesWorkerController> refreshesWorkerControllerProvider,
      Provider<GetReview> getReviewProvider, Provider<StoreReview> storeReviewProvider,
      Provider<GetAccountNotFlow> getAccountNotFlowProvider,
      Provider<GetAppReviewSetting> getAppReviewSettingProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<ReviewDialogDelegate> reviewDialogDelegateProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    this.refreshesWorkerControllerProvider = refreshesWorkerControllerProvider;
    this.getReviewProvider = getReviewProvider;
    this.storeReviewProvider = storeReviewProvider;
    this.getAccountNotFlowProvider = getAccountNotFlowProvider;
    this.getAppReviewSettingProvider = getAppReviewSettingProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.reviewDialogDelegateProvider = reviewDialogDelegateProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The nine Providers are queried left to right. If a later Provider throws, any side effects of
   * the earlier ones, such as building their own dependencies, have already happened.
   */
  @Override
  public RefreshesHandler get() {
    return newInstance(refreshesWorkerControllerProvider.get(), getReviewProvider.get(), storeReviewProvider.get(), getAccountNotFlowProvider.get(), getAppReviewSettingProvider.get(), getUserDataStoreProvider.get(), reviewDialogDelegateProvider.get(), contextProvider.get(), scopeProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with no caching, so two calls give two independent
   * factories.
   */
  public static RefreshesHandler_Factory create(
      Provider<RefreshesWorkerController> refreshesWorkerControllerProvider,
      Provider<GetReview> getReviewProvider, Provider<StoreReview> storeReviewProvider,
      Provider<GetAccountNotFlow> getAccountNotFlowProvider,
      Provider<GetAppReviewSetting> getAppReviewSettingProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<ReviewDialogDelegate> reviewDialogDelegateProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    return new RefreshesHandler_Factory(refreshesWorkerControllerProvider, getReviewProvider, storeReviewProvider, getAccountNotFlowProvider, getAppReviewSettingProvider, getUserDataStoreProvider, reviewDialogDelegateProvider, contextProvider, scopeProvider);
  }

  /**
   * The parameter types are all distinct, so an order that no longer matches the RefreshesHandler
   * constructor is caught at compile time. Callers that already hold the objects can call this
   * directly without any Providers.
   */
  public static RefreshesHandler newInstance(RefreshesWorkerController refreshesWorkerController,
      GetReview getReview, StoreReview storeReview, GetAccountNotFlow getAccountNotFlow,
      GetAppReviewSetting getAppReviewSetting, GetUserForPreference getUserDataStore,
      ReviewDialogDelegate reviewDialogDelegate, Context context, CoroutineScope scope) {
    return new RefreshesHandler(refreshesWorkerController, getReview, storeReview, getAccountNotFlow, getAppReviewSetting, getUserDataStore, reviewDialogDelegate, context, scope);
  }
}
