/*
 * Plants a CrashReportingTree and logs once. It has no dependencies, and other initializers list
 * it so that it runs before them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Class that initializes Timber
 */
class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Timber.plant(CrashReportingTree())
        Timber.d("Initialized Timber")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
