/*
 * Registers the assisted factories of the setup and biometric pin code view models in
 * MavericksViewModelComponent's map, each keyed by its view model class. The Hilt-backed Mavericks
 * factory then looks up the right factory by class.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.di

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

import jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.biometric.BiometricPinCodeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup.SetUpPinCodeViewModel

@Module
@InstallIn(MavericksViewModelComponent::class)
interface PinCodeModule {
    @Binds
    @IntoMap
    @ViewModelKey(SetUpPinCodeViewModel::class)
    fun setUpPinCodeViewModel(factory: SetUpPinCodeViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(BiometricPinCodeViewModel::class)
    fun biometricPinCodeViewModel(factory: BiometricPinCodeViewModel.Factory): AssistedViewModelFactory<*, *>
}
