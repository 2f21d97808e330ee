/*
 * Builds DisplaySettingViewModel objects that pair a State supplied by the caller with six
 * use-case objects, three that read and three that write display-related settings. The constructor
 * and create only store Providers. Nothing is resolved until get(state) runs. get(state) pulls one
 * object from each Provider and passes them, state first, through newInstance into the view model
 * constructor. Each get call therefore produces a separate view model. Whether the use-case
 * objects inside are new or shared depends on how each Provider is scoped.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetAggregationStartDay;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHowToChangeStartDate;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShowOutOfScopeOfAggregation;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetAggregationStartDay;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetHowToChangeStartDate;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShowOutOfScopeOfAggregation;

/**
 * State is not kept as a field because it differs for every view model and arrives as the argument
 * to get. Every other constructor argument comes from one of the stored Providers.
 */
public final class DisplaySettingViewModel_Factory {
  private final Provider<GetHowToChangeStartDate> getHowToChangeStartDateProvider;

  private final Provider<SetHowToChangeStartDate> setHowToChangeStartDateProvider;

  private final Provider<GetAggregationStartDay> getAggregationStartDayProvider;

  private final Provider<SetAggregationStartDay> setAggregationStartDayProvider;

  private final Provider<GetShowOutOfScopeOfAggregation> getShowOutOfScopeOfAggregationProvider;

  private final Provider<SetShowOutOfScopeOfAggregation> setShowOutOfScopeOfAggregationProvider;

  public DisplaySettingViewModel_Factory(
      Provider<GetHowToChangeStartDate> getHowToChangeStartDateProvider,
      Provider<SetHowToChangeStartDate> setHowToChangeStartDateProvider,
      Provider<GetAggregationStartDay> getAggregationStartDayProvider,
      Provider<SetAggregationStartDay> setAggregationStartDayProvider,
      Provider<GetShowOutOfScopeOfAggregation> getShowOutOfScopeOfAggregationProvider,
      Provider<SetShowOutOfScopeOfAggregation> setShowOutOfScopeOfAggregationProvider) {
    // This is plain assignment and no Provider is invoked here. A dependency that cannot be
    // supplied therefore fails later, at get(state), rather than while this factory is built.
    this.getHowToChangeStartDateProvider = getHowToChangeStartDateProvider;
    this.setHowToChangeStartDateProvider = setHowToChangeStartDateProvider;
    this.getAggregationStartDayProvider = getAggregationStartDayProvider;
    this.setAggregationStartDayProvider = setAggregationStartDayProvider;
    this.getShowOutOfScopeOfAggregationProvider = getShowOutOfScopeOfAggregationProvider;
    this.setShowOutOfScopeOfAggregationProvider = setShowOutOfScopeOfAggregationProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the six Providers are called in parameter
   * order. If one of them throws, the later ones are not called and no view model is created.
   * Calling this twice with the same state still yields two distinct view models.
   */
  public DisplaySettingViewModel get(DisplaySettingViewModel.State state) {
    return newInstance(state, getHowToChangeStartDateProvider.get(), setHowToChangeStartDateProvider.get(), getAggregationStartDayProvider.get(), setAggregationStartDayProvider.get(), getShowOutOfScopeOfAggregationProvider.get(), setShowOutOfScopeOfAggregationProvider.get());
  }

  /**
   * Static counterpart to the public constructor, taking the Providers in the same order.
   */
  public static DisplaySettingViewModel_Factory create(
      Provider<GetHowToChangeStartDate> getHowToChangeStartDateProvider,
      Provider<SetHowToChangeStartDate> setHowToChangeStartDateProvider,
      Provider<GetAggregationStartDay> getAggregationStartDayProvider,
      Provider<SetAggregationStartDay> setAggregationStartDayProvider,
      Provider<GetShowOutOfScopeOfAggregation> getShowOutOfScopeOfAggregationProvider,
      Provider<SetShowOutOfScopeOfAggregation> setShowOutOfScopeOfAggregationProvider) {
    return new DisplaySettingViewModel_Factory(getHowToChangeStartDateProvider, setHowToChangeStartDateProvider, getAggregationStartDayProvider, setAggregationStartDayProvider, getShowOutOfScopeOfAggregationProvider, setShowOutOfScopeOfAggregationProvider);
  }

  /**
   * Constructs the view model directly from ready objects, skipping the Providers. The argument
   * order matches the one get uses, with state first.
   */
  public static DisplaySettingViewModel newInstance(DisplaySettingViewModel.State state,
      GetHowToChangeStartDate getHowToChangeStartDate,
      SetHowToChangeStartDate setHowToChangeStartDate,
      GetAggregationStartDay getAggregationStartDay,
      SetAggregationStartDay setAggregationStartDay,
      GetShowOutOfScopeOfAggregation getShowOutOfScopeOfAggregation,
      SetShowOutOfScopeOfAggregation setShowOutOfScopeOfAggregation) {
    return new DisplaySettingViewModel(state, getHowToChangeStartDate, setHowToChangeStartDate, getAggregationStartDay, setAggregationStartDay, getShowOutOfScopeOfAggregation, setShowOutOfScopeOfAggregation);
  }
}
