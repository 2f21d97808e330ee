/*
 * Creates UnreadSettingViewModel objects from an initial State supplied by the caller plus
 * GetUnreadSetting and SetUnreadSetting, both fetched from providers when get runs.
 * UnreadSettingViewModel_Factory_Impl forwards its interface call to get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetUnreadSetting;

public final class UnreadSettingViewModel_Factory {
  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<SetUnreadSetting> setUnreadSettingProvider;

  public UnreadSettingViewModel_Factory(Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<SetUnreadSetting> setUnreadSettingProvider) {
    this.getUnreadSettingProvider = getUnreadSettingProvider;
    this.setUnreadSettingProvider = setUnreadSettingProvider;
  }

  /**
   * Resolves both providers on every call, getter before setter, so each new view model receives
   * whatever the providers yield at that moment.
   */
  public UnreadSettingViewModel get(UnreadSettingViewModel.State initialState) {
    return newInstance(initialState, getUnreadSettingProvider.get(), setUnreadSettingProvider.get());
  }

  public static UnreadSettingViewModel_Factory create(
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<SetUnreadSetting> setUnreadSettingProvider) {
    return new UnreadSettingViewModel_Factory(getUnreadSettingProvider, setUnreadSettingProvider);
  }

  /**
   * Builds the view model directly without any providers; the argument order must match the
   * UnreadSettingViewModel constructor.
   */
  public static UnreadSettingViewModel newInstance(UnreadSettingViewModel.State initialState,
      GetUnreadSetting getUnreadSetting, SetUnreadSetting setUnreadSetting) {
    return new UnreadSettingViewModel(initialState, getUnreadSetting, setUnreadSetting);
  }
}
