package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Process
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.userSessionDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a process start that Robolectric leaves out: the app is installed and signed
 * (the linking SDK's store keys on the signature), a bound service declared in the manifest answers
 * with its own binder (Firebase Sessions binds SessionLifecycleService; Robolectric's default binder
 * is null, on which its client fails), and the manifest's content providers are created in their
 * init order. A new process also reads the session file afresh: Robolectric keeps the one session
 * DataStore (a static) from test to test, with values sealed under the previous test's content key.
 */
object HostProcess {
    fun start(app: Application) {
        runBlocking { app.userSessionDataStore.updateData { SessionProto.getDefaultInstance() } }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("cafe"))
        bindDeclaredServices(app)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
            .sortedByDescending { it.initOrder }.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
    }

    /** Needed wherever the default Firebase app is made (its sessions component binds at once). */
    fun bindDeclaredServices(app: Application) {
        @Suppress("UNCHECKED_CAST")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val bind = Intent(app, sessions).setAction(Process.myPid().toString()).setPackage(app.packageName)
        val binder = Robolectric.buildService(sessions, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, sessions), binder)
    }

    /** The app graph's own instance of a singleton (one [T] per process, as the app's classes share it). */
    inline fun <reified T> singleton(app: Application): T {
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val provider = component.javaClass.declaredFields.first {
            (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == T::class.java
        }.apply { isAccessible = true }.get(component)
        return provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as T
    }

    /** A [T] as the app graph makes one for its classes (unscoped: a new one each call). */
    inline fun <reified T> made(app: Application): T {
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        return component.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == T::class.java }
            .apply { isAccessible = true }.invoke(component) as T
    }
}
