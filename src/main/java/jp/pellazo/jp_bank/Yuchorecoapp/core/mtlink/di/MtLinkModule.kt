package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.implementation.MtLinkManager

@Module
@InstallIn(ActivityComponent::class)
internal abstract class MtLinkModule {

    /**
     * Injecting MtLinkInteractor yields MtLinkManager; Dagger must be able to construct
     * MtLinkManager, or the graph fails to compile.
     */
    @Binds
    internal abstract fun bindsMtLinkInteractor(
        mtLinkManager: MtLinkManager
    ): MtLinkInteractor
}
