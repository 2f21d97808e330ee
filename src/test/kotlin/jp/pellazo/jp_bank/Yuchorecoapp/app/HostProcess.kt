/*
 * Does in one start call what a device does around a new process. It resets the session store,
 * signs the package, registers a real binder for the Firebase sessions service, marks the network
 * validated and installs the browser. It then adds HostPushToken as a Firebase component and, last
 * of all, creates the manifest's content providers, which begin the app's own startup. The order
 * matters, because everything the providers' initialisers read must be in place before that last
 * step. singleton and made reach into the Hilt-generated component by reflection, so tests can use
 * the same objects the app does.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import com.gallerio.LinkBrowser
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.userSessionDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of a process start that Robolectric leaves out: the app is installed and signed
 * (the linking SDK's store keys on the signature), a bound service declared in the manifest answers
 * with its own binder (Firebase Sessions binds SessionLifecycleService; Robolectric's default binder
 * is null, on which its client fails), and the manifest's content providers are created in their
 * init order. The device's part is there too: its network is up (validated), it has a browser (for
 * the linking SDK's pages, see AppHost) and Play services' push registration ([HostPushToken]).
 * A new process also reads the session file afresh: Robolectric keeps the one session
 * DataStore (a static) from test to test, with values sealed under the previous test's content key.
 */
object HostProcess {
    fun start(app: Application) {
        // Written first, before any provider can read the store, so this process starts from an
        // empty session.
        runBlocking { app.userSessionDataStore.updateData { SessionProto.getDefaultInstance() } }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("cafe"))
        bindDeclaredServices(app)
        validatedNetwork(app)
        LinkBrowser.install(app)
        // Firebase's component discovery reads meta-data keys of the form
        // com.google.firebase.components:<class> with the registrar value from this service. This
        // entry therefore adds HostPushToken to the components that the Firebase app loads.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).services!!
            .first { it.name == "com.google.firebase.components.ComponentDiscoveryService" }.metaData
            .putString("com.google.firebase.components:${HostPushToken::class.java.name}", "com.google.firebase.components.ComponentRegistrar")
        // Providers are created highest initOrder first, as the platform creates them.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
            .sortedByDescending { it.initOrder }.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
    }

    /** The network of a device with a working connection (WorkManager's network constraint asks for a validated one). */
    private fun validatedNetwork(app: Application) {
        // The active network gets internet, validated and Wi-Fi capabilities, which is what a
        // validated-network check looks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Needed wherever the default Firebase app is made (its sessions component binds at once). */
    fun bindDeclaredServices(app: Application) {
        @Suppress("UNCHECKED_CAST")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        // The binder registered below is returned for bind calls made with this intent, its action
        // and its package.
        val bind = Intent(app, sessions).setAction(Process.myPid().toString()).setPackage(app.packageName)
        // A real service instance is created, and its own onBind result becomes the binder that
        // Robolectric hands back.
        val binder = Robolectric.buildService(sessions, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, sessions), binder)
    }

    /** The app graph's own instance of a singleton (one [T] per process, as the app's classes share it). */
    inline fun <reified T> singleton(app: Application): T {
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // Chooses the first field whose declared type has exactly one type argument equal to T,
        // such as a provider of T; if no field matches, first throws.
        val provider = component.javaClass.declaredFields.first {
            (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == T::class.java
        }.apply { isAccessible = true }.get(component)
        // Calling get on that provider returns the instance the graph keeps, so a scoped instance
        // is the same object the app's classes hold.
        return provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as T
    }

    /** A [T] as the app graph makes one for its classes (unscoped: a new one each call). */
    inline fun <reified T> made(app: Application): T {
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // Takes the first zero-argument method whose declared return type is exactly T; a method
        // that returns a subtype or a supertype is not matched.
        return component.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == T::class.java }
            .apply { isAccessible = true }.invoke(component) as T
    }
}
