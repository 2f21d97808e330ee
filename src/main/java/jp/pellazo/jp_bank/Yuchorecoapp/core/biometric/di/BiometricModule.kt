/*
 * Binds BiometricManagerImpl to the BiometricManager interface in the singleton component, so
 * injecting the interface yields the implementation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.biometric.BiometricManagerImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class BiometricModule {

    /**
     * The implementation has no scope annotation, so each injection can get a new instance.
     */
    @Binds
    internal abstract fun bindsBiometricManager(
        impl: BiometricManagerImpl
    ): BiometricManager
}
