package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.di

import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.NotificationsWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.RefreshesWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.SyncController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.TokenWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation.NotificationsWorkerControllerImpl
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation.RefreshesWorkerControllerImpl
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation.SyncControllerImpl
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation.TokenWorkerControllerImpl

/**
 * Dagger module that exposes each worker controller interface through its implementation. Callers
 * depend only on the interfaces, so an implementation can be swapped by changing its binding here.
 */
@Module
abstract class BindsWorkManagerModule {

    @Binds
    internal abstract fun bindTokenWorkerController(impl: TokenWorkerControllerImpl): TokenWorkerController

    @Binds
    internal abstract fun bindSyncController(impl: SyncControllerImpl): SyncController

    @Binds
    internal abstract fun bindRefreshesWorkerController(impl: RefreshesWorkerControllerImpl): RefreshesWorkerController

    @Binds
    internal abstract fun bindNotificationsWorkerController(impl: NotificationsWorkerControllerImpl): NotificationsWorkerController
}
