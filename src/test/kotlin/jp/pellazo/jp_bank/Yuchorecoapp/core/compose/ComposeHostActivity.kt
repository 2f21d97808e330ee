/*
 * Returns a JUnit rule that, before each test, adds ComponentActivity to Robolectric's package
 * manager for the running application. addActivityIfNotPresent leaves an existing entry alone, so
 * running it for every test adds no duplicate.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Declares the host activity of the compose rule, which the app's manifest does not declare (order it first). */
fun composeHostActivity() = object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}
