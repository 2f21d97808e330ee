/*
 * Sets up WorkManager at app startup through androidx.startup, using a Hilt-supplied worker
 * factory so workers can receive injected dependencies. Timber is declared as a dependency, so it
 * is initialized first and the log call here is recorded.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import jp.pellazo.jp_bank.Yuchorecoapp.app.di.appEntryPoint
import javax.inject.Inject
import timber.log.Timber

class WorkManagerInitializer : Initializer<Unit> {

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    override fun create(context: Context) {
        // Injection must run before the factory is read, or the lateinit property throws on
        // access.
        context.appEntryPoint.inject(this)
        WorkManager.initialize(
            context,
            Configuration.Builder().setWorkerFactory(hiltWorkerFactory).build(),
        )
        Timber.d("Initialized WorkManager")
    }

    override fun dependencies() =
        listOf(TimberInitializer::class.java)
}
