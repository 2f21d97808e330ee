package jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.di

import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.biometric.BiometricManagerImpl

@Module
abstract class BiometricModule {

    /**
     * Lets injection sites ask for the interface and get the Hilt-built BiometricManagerImpl.
     */
    @Binds
    internal abstract fun bindsBiometricManager(
        impl: BiometricManagerImpl
    ): BiometricManager
}
