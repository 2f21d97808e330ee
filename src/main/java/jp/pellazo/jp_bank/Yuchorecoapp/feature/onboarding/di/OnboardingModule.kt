/*
 * Contributes the six onboarding view model factories to the map that the Mavericks Hilt
 * integration keys by view model class. Each method is an abstract @Binds declaration, so Dagger
 * generates the wiring and the interface needs no implementation. Installing in
 * MavericksViewModelComponent makes these entries visible only within that component.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.di

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login.LoginViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password.PWChangeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password.PWRecoveryViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SendEmailViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SignUpViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome.WelcomeViewModel

// Registers the assisted factories of the onboarding view models in the Mavericks factory map.
@Module
@InstallIn(MavericksViewModelComponent::class)
interface OnboardingModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun loginViewModel(factory: LoginViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    fun signUpViewModel(factory: SignUpViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SendEmailViewModel::class)
    fun sendEmailViewModel(factory: SendEmailViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    fun welcomeViewModel(factory: WelcomeViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(PWChangeViewModel::class)
    fun pwChangeViewModel(factory: PWChangeViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(PWRecoveryViewModel::class)
    fun pwRecoveryViewModel(factory: PWRecoveryViewModel.Factory): AssistedViewModelFactory<*, *>
}
