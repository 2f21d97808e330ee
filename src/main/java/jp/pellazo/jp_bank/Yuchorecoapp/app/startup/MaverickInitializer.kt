/*
 * Initializes Mavericks with the given context at startup and then logs. Because TimberInitializer
 * is a dependency, androidx.startup runs it first, so a tree is planted for that log.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.airbnb.mvrx.Mavericks
import timber.log.Timber

/**
 * Class that handles initialization using androidx.startup.
 * Mavericks
 */
class MaverickInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Mavericks.initialize(context)
        Timber.d("Initialized Mavericks")
    }

    override fun dependencies(): List<Class<TimberInitializer>> {
        return listOf(TimberInitializer::class.java)
    }
}
