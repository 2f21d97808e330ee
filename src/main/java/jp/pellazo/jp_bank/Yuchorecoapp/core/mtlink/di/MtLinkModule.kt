package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.implementation.MtLinkManager

@Module
@InstallIn(ActivityComponent::class)
internal abstract class MtLinkModule {

    /**
     * Injecting MtLinkInteractor yields MtLinkManager; Dagger must be able to construct
     * MtLinkManager, or the graph fails to compile. One per activity: the authorization tag and
     * the unlink flag set through one injection are read by the SDK callbacks of the same manager.
     */
    @Binds
    @ActivityScoped
    internal abstract fun bindsMtLinkInteractor(
        mtLinkManager: MtLinkManager
    ): MtLinkInteractor
}
