package jp.pellazo.jp_bank.Yuchorecoapp.core.utils.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Dagger module that supplies the dispatcher holder, an unqualified CoroutineScope and three more
 * told apart by qualifier.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppDispatchersModule {

    /**
     * Unscoped, so each injection point receives a fresh AppDispatchers instance.
     */
    @Provides
    fun provideAppDispatchers(): AppDispatchers = AppDispatchers()

    /**
     * The scope injected without a qualifier (the link and refresh handlers, device registration)
     * runs on IO like the IO scope.
     */
    @Provides
    fun provideCoroutineScope(appDispatchers: AppDispatchers): CoroutineScope {
        return CoroutineScope(appDispatchers.io)
    }

    @DispatcherScopeIO
    @Provides
    fun provideCoroutineScopeIo(appDispatchers: AppDispatchers): CoroutineScope {
        // CoroutineScope adds its own Job, so every injected scope is independent and cancelling
        // one leaves the others running.
        return CoroutineScope(appDispatchers.io)
    }

    @DispatcherScopeDefault
    @Provides
    fun provideCoroutineScopeDefault(appDispatchers: AppDispatchers): CoroutineScope {
        return CoroutineScope(appDispatchers.default)
    }

    @DispatcherScopeMain
    @Provides
    fun provideCoroutineScopeMain(appDispatchers: AppDispatchers): CoroutineScope {
        return CoroutineScope(appDispatchers.main)
    }

}
