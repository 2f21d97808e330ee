/*
 * Tells Hilt which concrete class to supply whenever a data-layer repository interface is
 * injected, with every binding placed in the app-wide SingletonComponent. Each abstract @Binds
 * method pairs an interface (its return type) with an implementation (its one parameter); Hilt
 * generates the code, so these methods are never called directly. Each implementation must itself
 * be constructible by Hilt, for example through an @Inject constructor. AuthManager backs two
 * interfaces, AuthRepository and TokenStore, and only the EventRepository binding carries a scope
 * here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.AppReviewRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.GuidanceRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.HolidayRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.MaintenanceMessageRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.MtLinkRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.ReviewDialogRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.TermsOfServiceRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.appreview.AppReviewRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.AuthManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata.FinancialDataRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.guidance.GuidanceRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.holiday.HolidayRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.maintenancemessage.MaintenanceMessageRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.mtlink.MtLinkManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.notifications.NotificationsRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes.RefreshesRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.RemoteConfigRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.reviewdialog.ReviewDialogRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.termsofservice.TermsOfServiceRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.UserRepositoryManager

/**
 * Installing in SingletonComponent makes these bindings visible to every Hilt component below the
 * application, such as those for activities and view models.
 */
@Module
@InstallIn(SingletonComponent::class)
/**
 * data module dependencies
 */
internal abstract class DataModule {

    /**
     * Dagger looks only at the parameter and return types, so this generic name still binds
     * UserRepository; a second binding for the same interface anywhere in the graph fails the
     * build as a duplicate.
     */
    @Binds
    internal abstract fun bindsRepository(
        repositoryManager: UserRepositoryManager
    ): UserRepository

    @Binds
    internal abstract fun bindsMtLinkRepository(
        repositoryManager: MtLinkManager
    ): MtLinkRepository

    @Binds
    internal abstract fun bindsRefreshesRepository(
        repositoryManager: RefreshesRepositoryManager
    ): RefreshesRepository

    @Binds
    internal abstract fun bindsNotificationsRepository(
        repositoryManager: NotificationsRepositoryManager
    ): NotificationsRepository

    @Binds
    internal abstract fun bindsFinancialDataRepository(
        repositoryManager: FinancialDataRepositoryManager
    ): FinancialDataRepository

    /**
     * Unscoped here, so an AuthRepository injection and a TokenStore injection share one
     * AuthManager only if AuthManager's own class is scoped; otherwise each request builds a new
     * one.
     */
    @Binds
    internal abstract fun bindsTokenRepository(
        tokenManager: AuthManager
    ): AuthRepository

    @Binds
    internal abstract fun bindsErrorRepository(
        errorManager: ErrorManager
    ): ErrorRepository

    @Binds
    internal abstract fun bindsRemoteConfigRepository(
        repositoryManager: RemoteConfigRepositoryManager
    ): RemoteConfigRepository

    /**
     * The parameter type must implement TokenStore, or Dagger rejects this binding at compile
     * time.
     */
    @Binds
    internal abstract fun bindsTokenDataStore(
        tokenManager: AuthManager
    ): TokenStore

    @Binds
    @Singleton
    internal abstract fun bindEventRepository(
        eventRepository: EventRepositoryManager
    ): EventRepository

    @Binds
    internal abstract fun bindHolidayRepository(
        repositoryManager: HolidayRepositoryManager
    ): HolidayRepository

    @Binds
    internal abstract fun bindReviewDialogRepository(
        repositoryManager: ReviewDialogRepositoryManager
    ): ReviewDialogRepository

    @Binds
    internal abstract fun bindGuidanceRepository(
        repositoryManager: GuidanceRepositoryManager
    ): GuidanceRepository

    @Binds
    internal abstract fun bindAppReviewRepository(
        repositoryManager: AppReviewRepositoryManager
    ): AppReviewRepository

    @Binds
    internal abstract fun bindTermsOfServiceRepository(
        repositoryManager: TermsOfServiceRepositoryManager
    ): TermsOfServiceRepository

    @Binds
    internal abstract fun bindMaintenanceMessageRepository(
        repositoryManager: MaintenanceMessageRepositoryManager
    ): MaintenanceMessageRepository
}
