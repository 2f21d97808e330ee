package com.gallerio.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gallerio.LinkEnvironment
import com.gallerio.LinkEvent
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.internal.util.getParcelableCompat
import java.util.UUID

/**
 * Runs one saga inside [LinkWebActivity]: its actions one after another. An action opens a page
 * in a Custom Tab; when the activity resumes, the browser's redirect (in [callbackUri]) or the
 * user's return completes it, and the next action starts.
 */
internal class LinkSagaContext private constructor(
    val configuration: MoneytreeLinkConfiguration,
    val saga: LinkSaga,
    val options: LinkOptions,
    val actions: MutableList<LinkSagaAction>,
    private val id: String,
) {
    /** The redirect the browser came back with for the running action. */
    var callbackUri: String? = null

    /** The running action's page was opened. */
    private var opened = false

    /** The running action is completing (e.g. exchanging its code). */
    private var completing = false

    fun resume(activity: Activity) {
        val action = actions.firstOrNull() ?: return
        when {
            completing -> return
            !opened -> {
                opened = true
                action.action(activity, this)
            }
            // Back without a redirect: the user closed a page that had to answer.
            callbackUri == null && (action is LinkSagaOAuthAction || action is ConsumeMagicLinkAction) -> {
                InternalHandler.actionHandler.onEvent(LinkEvent.RequestCancelled)
                finishFlow(activity)
            }
            else -> {
                completing = true
                action.onResult(activity, this)
            }
        }
    }

    /**
     * Ends the running action and starts the next; after the last one the saga reports its result.
     * Runs on the main thread, as actions answer from the network.
     */
    fun finishAction(activity: Activity) {
        mainThread.post {
            if (actions.isNotEmpty()) actions.removeAt(0)
            callbackUri = null
            opened = false
            completing = false
            if (actions.isNotEmpty()) {
                resume(activity)
                return@post
            }
            when (saga) {
                LinkSaga.Vault -> InternalHandler.actionHandler.onEvent(LinkEvent.VaultClosed)
                LinkSaga.Logout -> InternalHandler.actionHandler.onEvent(LinkEvent.LoggedOut)
                LinkSaga.MyAccount -> Unit
                else -> InternalHandler.actionHandler.onAuthorized(TokenStorage.shared.clientToken)
            }
            finishFlow(activity)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBundle(EXTRA_SAGA, toBundle())
    }

    private fun toBundle() = Bundle().apply {
        putString(KEY_ID, id)
        putString(KEY_CLIENT_ID, configuration.clientId)
        putString(KEY_SCOPE, configuration.scope)
        putString(KEY_ENVIRONMENT, configuration.linkEnvironment.name)
        putString(KEY_REDIRECT_URI, configuration.redirectUri)
        putString(KEY_SAGA, saga.name)
        putParcelable(KEY_OPTIONS, options)
        putParcelableArrayList(KEY_ACTIONS, ArrayList(actions))
        putString(KEY_CALLBACK, callbackUri)
        putBoolean(KEY_OPENED, opened)
    }

    companion object {
        private const val EXTRA_SAGA = "com.gallerio.SAGA"
        private const val KEY_ID = "id"
        private const val KEY_CLIENT_ID = "clientId"
        private const val KEY_SCOPE = "scope"
        private const val KEY_ENVIRONMENT = "environment"
        private const val KEY_REDIRECT_URI = "redirectUri"
        private const val KEY_SAGA = "saga"
        private const val KEY_OPTIONS = "options"
        private const val KEY_ACTIONS = "actions"
        private const val KEY_CALLBACK = "callback"
        private const val KEY_OPENED = "opened"

        private val mainThread = Handler(Looper.getMainLooper())

        /**
         * Starts [saga] in LinkWebActivity with its actions.
         */
        fun Activity.startSaga(
            configuration: MoneytreeLinkConfiguration,
            saga: LinkSaga,
            options: LinkOptions = LinkOptions(),
            interactions: List<LinkSagaAction>
        ) {
            TokenStorage.shared.pushSagaMetaData(saga)
            val context = LinkSagaContext(configuration, saga, options, interactions.toMutableList(), UUID.randomUUID().toString())
            startActivity(Intent(this, LinkWebActivity::class.java).putExtra(EXTRA_SAGA, context.toBundle()))
            InternalHandler.actionHandler.onEvent(LinkEvent.LinkWebSessionStarted)
        }

        /**
         * Ends the saga and closes LinkWebActivity.
         */
        fun finishFlow(activity: Activity) {
            mainThread.post {
                InternalHandler.actionHandler.onEvent(LinkEvent.LinkWebSessionFinished)
                activity.finish()
            }
        }

        /**
         * The saga saved in [savedInstanceState], else the one [intent] starts, else null.
         */
        fun createOrRestore(intent: Intent?, savedInstanceState: Bundle?): LinkSagaContext? {
            val bundle = savedInstanceState?.getBundle(EXTRA_SAGA) ?: intent?.getBundleExtra(EXTRA_SAGA) ?: return null
            bundle.classLoader = LinkSagaContext::class.java.classLoader
            @Suppress("DEPRECATION")
            return LinkSagaContext(
                configuration = MoneytreeLinkConfiguration(
                    clientId = bundle.getString(KEY_CLIENT_ID)!!,
                    scope = bundle.getString(KEY_SCOPE)!!,
                    linkEnvironment = LinkEnvironment.valueOf(bundle.getString(KEY_ENVIRONMENT)!!),
                    redirectUri = bundle.getString(KEY_REDIRECT_URI),
                ),
                saga = LinkSaga.valueOf(bundle.getString(KEY_SAGA)!!),
                options = bundle.getParcelableCompat<LinkOptions>(KEY_OPTIONS)!!,
                actions = bundle.getParcelableArrayList<LinkSagaAction>(KEY_ACTIONS)!!.toMutableList(),
                id = bundle.getString(KEY_ID)!!,
            ).apply {
                callbackUri = bundle.getString(KEY_CALLBACK)
                opened = bundle.getBoolean(KEY_OPENED)
            }
        }

        /**
         * Takes [intent] into the running saga. A redirect from the browser becomes the running
         * action's callback; another saga's start ends this one (LinkWebActivity then starts
         * again with it). Returns true when there is nothing to run and the activity should close.
         */
        fun handleIntent(activity: Activity, intent: Intent?, sagaContext: LinkSagaContext?): Boolean {
            if (sagaContext == null) return true
            val started = intent?.getBundleExtra(EXTRA_SAGA)
            val data = intent?.data
            when {
                started != null && started.getString(KEY_ID) != sagaContext.id -> activity.finish()
                data != null -> sagaContext.callbackUri = data.toString()
            }
            return false
        }
    }
}
