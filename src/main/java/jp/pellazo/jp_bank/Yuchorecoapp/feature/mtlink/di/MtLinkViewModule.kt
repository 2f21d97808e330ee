package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.di

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtLinkDetailsViewModel

/**
 * [MtLinkViewModule] is Dagger module class for mtlink view-model.
 */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface MtLinkViewModule {

    /**
     * Binds [MtLinkDetailsViewModel.Factory] into the map of [AssistedViewModelFactory] instances.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MtLinkDetailsViewModel::class)
    fun mtLinkDetailsViewModel(factory: MtLinkDetailsViewModel.Factory): AssistedViewModelFactory<*, *>
}
