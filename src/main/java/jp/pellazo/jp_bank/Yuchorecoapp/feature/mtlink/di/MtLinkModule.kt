package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation.MtHandlerImpl

/**
 * MtLinkModule is used to provide the dependencies for the MT link feature of the application.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class MtLinkModule {

    /**
     * Requests for MtHandler are served by MtHandlerImpl.
     */
    @Binds
    internal abstract fun bindMtLinkHandler(impl: MtHandlerImpl): MtHandler
}
