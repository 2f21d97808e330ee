package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.di

import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation.MtHandlerImpl

/**
 * MtLinkModule is used to provide the dependencies for the MT link feature of the application.
 */
@Module
abstract class MtLinkModule {

    /**
     * Requests for MtHandler are served by MtHandlerImpl.
     */
    @Binds
    internal abstract fun bindMtLinkHandler(impl: MtHandlerImpl): MtHandler
}
