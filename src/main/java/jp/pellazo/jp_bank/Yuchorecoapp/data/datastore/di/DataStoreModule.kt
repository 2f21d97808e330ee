/*
 * Tells Hilt which concrete class to supply whenever an injected constructor asks for one of the
 * data store interfaces, within the application-wide component. Each abstract @Binds method maps
 * an interface, its return type, to the implementation taken as its single parameter. Dagger
 * therefore builds nothing here and simply forwards to that implementation's own injection.
 * Callers depend only on the interfaces, so swapping an implementation means changing the
 * parameter type of one method.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.AppReviewDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.GuidanceDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.HolidayDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.MaintenanceMessageDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ProhibitedDomainsDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ReviewDialogDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SettingUrlsDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SettingUrlsInfoDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.TermsOfServiceDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.AppReviewDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.GuidanceDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.HolidayDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.MaintenanceMessageDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ProhibitedDomainsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ReviewDialogDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.SettingUrlsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.SettingUrlsInfoDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.TermsOfServiceDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager

/**
 * Installing into SingletonComponent makes these bindings visible to every Hilt component beneath
 * it; the bindings carry no scope annotation, so whether an instance is shared depends on the
 * implementation class itself.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataStoreModule {

    /**
     * Dagger keys each binding on its return type, not the method name, so this method supplies
     * UserSessionDataStore; a second binding returning the same interface in this component would
     * fail at compile time.
     */
    @Binds
    internal abstract fun bindsTokenDataStore(
        manager: UserSessionManager
    ): UserSessionDataStore

    @Binds
    internal abstract fun bindsAppReviewDataStore(
        manager: AppReviewDataStoreManager
    ): AppReviewDataStore

    @Binds
    internal abstract fun bindsReviewDialogDataStore(
        manager: ReviewDialogDataStoreManager
    ): ReviewDialogDataStore

    @Binds
    internal abstract fun bindsTermsOfServiceDataStore(
        manager: TermsOfServiceDataStoreManager
    ): TermsOfServiceDataStore

    @Binds
    internal abstract fun bindsMaintenanceMessageDataStore(
        manager: MaintenanceMessageDataStoreManager
    ): MaintenanceMessageDataStore

    @Binds
    internal abstract fun bindsProhibitedDomainsDataStore(
        manager: ProhibitedDomainsDataStoreManager
    ): ProhibitedDomainsDataStore

    @Binds
    internal abstract fun bindsRefreshesDataStore(
        manager: RefreshesDataStoreManager
    ): RefreshesDataStore

    @Binds
    internal abstract fun bindsSettingUrlsDataStore(
        manager: SettingUrlsDataStoreManager
    ): SettingUrlsDataStore

    @Binds
    internal abstract fun bindsSettingUrlsInfoDataStore(
        manager: SettingUrlsInfoDataStoreManager
    ): SettingUrlsInfoDataStore

    @Binds
    internal abstract fun bindsHolidayDataStore(
        manager: HolidayDataStoreManager
    ): HolidayDataStore

    @Binds
    internal abstract fun bindsGuidanceDataStore(
        manager: GuidanceDataStoreManager
    ): GuidanceDataStore
}
