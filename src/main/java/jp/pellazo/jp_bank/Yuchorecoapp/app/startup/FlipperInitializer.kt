package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializer for Flipper using androidx.startup.
 * Does nothing in this build.
 */

class FlipperInitializer : Initializer<Unit> {
    /**
     * Kept so the startup graph and entry point can still name it.
     */
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
