/*
 * Gives Firebase's component system a FirebaseInstanceIdInternal whose id is a random UUID. The
 * UUID is fixed when the object is first used, so every request in one process gets the same id
 * and token. getComponents wraps that single object in a factory, and nothing ever deletes or
 * rotates the token.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

/**
 * Stand-in for the push registration of Google Play services (a device-side service this host
 * lacks): Firebase Messaging asks a registered FirebaseInstanceIdInternal component for the device's
 * token, and this one answers with a registration token of its own, one per process, as a device
 * with Play services would. HostProcess registers it with the Firebase components of the manifest.
 */
class HostPushToken : ComponentRegistrar {
    /**
     * The factory ignores its container and returns the same object each time, so repeated lookups
     * never make a second id.
     */
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseInstanceIdInternal::class.java).factory { Registration }.build())

    private object Registration : FirebaseInstanceIdInternal {
        private val id = UUID.randomUUID().toString()
        override fun getId(): String = id
        override fun getToken(): String = "host-push-token-$id"
        // Tasks.forResult gives an already completed task, so a caller awaiting it never waits on
        // a looper.
        override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())
        // Deleting and listening do nothing: the token never changes, so there is nothing to tell
        // a listener.
        override fun deleteToken(senderId: String, scope: String) {}
        override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {}
    }
}
