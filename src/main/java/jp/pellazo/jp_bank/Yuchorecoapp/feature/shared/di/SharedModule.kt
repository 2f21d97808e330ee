/*
 * Registers SessionViewModel's assisted factory so the Mavericks Hilt integration can create it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.di

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import dagger.hilt.InstallIn

@Module
@InstallIn(MavericksViewModelComponent::class)
interface SharedModule {
    /**
     * The factory goes into a multibound map keyed by the SessionViewModel class, with wildcard
     * type parameters.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    fun mainViewModelFactory(factory: SessionViewModel.Factory): AssistedViewModelFactory<*, *>
}
