/*
 * Makes the four worker controller interfaces injectable anywhere in the app by mapping each one
 * to its implementation and supplying WorkManager. Each implementation takes WorkManager through
 * its @Inject constructor, so the provider below feeds all of them. The abstract @Binds methods
 * have no body; Dagger reads only their parameter and return types.
 */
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
import android.content.Context
import androidx.work.WorkManager
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Installing into SingletonComponent makes these bindings visible to every Hilt component in the
 * application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BindsWorkManagerModule {

    @Binds
    internal abstract fun bindTokenWorkerController(impl: TokenWorkerControllerImpl): TokenWorkerController

    @Binds
    internal abstract fun bindSyncController(impl: SyncControllerImpl): SyncController

    @Binds
    internal abstract fun bindRefreshesWorkerController(impl: RefreshesWorkerControllerImpl): RefreshesWorkerController

    @Binds
    internal abstract fun bindNotificationsWorkerController(impl: NotificationsWorkerControllerImpl): NotificationsWorkerController

    companion object {
        /**
         * The instance WorkManagerInitializer set up with the Hilt worker factory.
         */
        @Provides
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)
    }
}
