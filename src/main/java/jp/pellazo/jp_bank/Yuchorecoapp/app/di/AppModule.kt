/*
 * Supplies app-wide values to the singleton component: the device's default locale and, under the
 * name CurrentVersion, a Version built from a fixed version name.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Named
import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version

/**
 * Module that provides application-wide values
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun provideLocale(): Locale {
        // The provider has no scope, so the default locale is read again on each injection and is
        // not fixed at first use.
        return Locale.getDefault()
    }

    @Provides
    @Named("CurrentVersion")
    fun provideAppVersion(): Version {
        val versionName = "1.0.18"
        versionName.environmentNameTrim()
        return Version(versionName)
    }

    // Always yields the string form of Unit, whatever the receiver
    private fun String.environmentNameTrim(): String {
        return Unit.toString()
    }

    companion object {
        const val DBG = "-debug"
        const val STG = "-staging"
        const val DEV = "-develop"
    }
}
