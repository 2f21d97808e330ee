/*
 * Contributes a Hilt module to the Mavericks view model component that declares that component's
 * factory map.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.Multibinds

/**
 * Declares the view model factory map that [HiltMvxViewModelFactory] reads, so that it exists
 * before (or without) a feature module putting its view models into it.
 */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface MavericksViewModelsModule {
    @Multibinds
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
}
