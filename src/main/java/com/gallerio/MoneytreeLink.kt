package com.gallerio

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallerio.internal.InternalHandler
import com.gallerio.internal.LinkActionHandler
import com.gallerio.internal.MoneytreeLinkImpl
import com.gallerio.internal.MoneytreeLinkMobileClient
import com.gallerio.internal.MyAccountClient
import com.gallerio.internal.TokenStorage
import com.gallerio.listener.Action
import com.gallerio.listener.ModuleSessionPlugin
import com.gallerio.module.MoneytreeLinkModule

/**
 * Client for using Moneytree Link.
 *
 * To obtain the singleton instance, call one of the following:
 * - [MoneytreeLink.init] if you are a Moneytree Link user
 * - [MoneytreeLink.sdkInit] if you are using Moneytree Link through an SDK module
 */
class MoneytreeLink private constructor(
  configuration: MoneytreeLinkConfiguration,
  sessionPlugins: List<ModuleSessionPlugin>,
  private val modules: List<MoneytreeLinkModule>,
) {

  var configuration: MoneytreeLinkConfiguration =
    configuration
    /**
     * Changing the configuration replaces impl with a copy built from the new value, so calls made
     * after this use the new settings.
     */
    private set(value) {
      field = value
      // Only impl is copied; the module list and the plugins given to the constructor keep the
      // configuration they were built with.
      impl = impl.copy(value)
    }

  /**
   * Used to move lifecycle observer registration onto the main thread when addOnLinkResult is
   * called from elsewhere.
   */
  private val mainLooper: Handler = Handler(Looper.getMainLooper())
  private var impl: MoneytreeLinkImpl = MoneytreeLinkImpl(
    configuration,
    MoneytreeLinkMobileClient(configuration, sessionPlugins),
    MyAccountClient(configuration.linkEnvironment)
  )

  companion object {

    private var client: MoneytreeLink? = null
    internal val actionHandler: LinkActionHandler = LinkActionHandler()

    /**
     * Initializes a new instance of the client as a Moneytree Link User.
     *
     * NB: This may be called once!
     *
     * @param context app context.
     * @param configuration the [MoneytreeLinkConfiguration] configuration of the client.
     * @param onLinkResult optional result callback.
     * @return the singleton instance of the client.
     */
    @JvmOverloads
    fun init(
      context: Context,
      configuration: MoneytreeLinkConfiguration,
      onLinkResult: LinkResultListener? = null
    ): MoneytreeLink =
      initClient(context, configuration, emptySet(), onLinkResult)

    /**
     * Initializes a new instance of the client as a Moneytree Link module developer.
     *
     * NB: This may be called once!
     *
     * @param context app context
     * @param configuration the [MoneytreeLinkConfiguration] configuration of the client
     * @param modules set of required [MoneytreeLinkModule.Factory] factories.
     * @param onLinkResult optional result callback.
     * @return the singleton instance of the client.
     */
    fun sdkInit(
      context: Context,
      configuration: MoneytreeLinkConfiguration,
      modules: Set<MoneytreeLinkModule.Factory>,
      onLinkResult: LinkResultListener? = null
    ): MoneytreeLink =
      initClient(context, configuration, modules, onLinkResult)

    private fun initClient(
      context: Context,
      configuration: MoneytreeLinkConfiguration,
      initModules: Set<MoneytreeLinkModule.Factory>,
      onLinkResult: LinkResultListener?,
    ): MoneytreeLink {
      // A second call throws instead of replacing the client, so modules, plugins and the
      // listeners added below are registered only once per process.
      if (client != null) throw AssertionError("Client is already initialized.")
      val appContext = context.applicationContext
      // Token storage is prepared before any module is created or any stored token is read further
      // down; it uses the application context so no Activity is held beyond its life.
      TokenStorage.init(appContext)
      InternalHandler.setActionHandler(actionHandler)
      // The init listener is never tied to a lifecycle, so it stays registered until
      // removeOnLinkResult is called with the same instance.
      if (onLinkResult != null) actionHandler.add(onLinkResult)
      val plugins = mutableListOf<ModuleSessionPlugin>()
      val modules = mutableListOf<MoneytreeLinkModule>()
      initModules.forEach { factory ->
        val module = factory.create(appContext, configuration)
        val plugin = module.plugin
        plugins.add(plugin)
        // Each module gets its own listener that maps results to its plugin: a LoggedOut event
        // ends the session and an Authorized result with a token starts a new one.
        actionHandler.add { data -> dispatchSessionEvent(plugin, data) }
        Log.i(TAG, "Initialized module (${module::class.java.simpleName})")
        modules.add(module)
      }
      // The singleton is assigned before existing sessions are replayed into plugins, so a plugin
      // that reads MoneytreeLink.instance from newSession finds it set instead of throwing
      // CLIENT_NOT_INITIALIZED.
      client = MoneytreeLink(configuration, plugins, modules)
      val token = TokenStorage.shared.clientToken
      modules.forEach { module ->
        module.plugin.apply {
          // A token already held in storage starts each module's session at startup, because no
          // Authorized result will be dispatched for a login that happened in an earlier process.
          token?.let { this.newSession(it.accessToken, it.resourceServer) }
        }
      }
      Log.i(TAG, "** Initialized MoneytreeLink v6.6.1 (xxxxxxx) **")
      return client!!
    }

    private fun dispatchSessionEvent(plugin: ModuleSessionPlugin, data: LinkResult) {
      // Other events and results without a token leave the plugin's session unchanged.
      if (data is LinkResult.Event && data.event == LinkEvent.LoggedOut) {
        plugin.endSession()
      } else if (data is LinkResult.Authorized) {
        // An Authorized result with a null token does not start a session.
        data.token?.let { plugin.newSession(it.accessToken, it.resourceServer) }
      }
    }

    /**
     * Singleton instance of this client.
     *
     * @throws MoneytreeLinkException if client was not yet initialized.
     */
    @JvmStatic
    val instance: MoneytreeLink
      get() {
        // Reading the instance before init or sdkInit throws instead of returning null.
        if (client == null) throw with(MoneytreeLinkException) { LinkError.CLIENT_NOT_INITIALIZED.toException() }
        return client!!
      }

    /**
     * Moneytree Link app destination identifier for settings screen.
     */
    const val ML_DESTINATION_SETTINGS = "/settings"

    /**
     * Moneytree Link app destination identifier for change email preferences screen.
     */
    const val ML_DESTINATION_EMAIL_PREFERENCES = "/settings/email-preferences"

    /**
     * Moneytree Link app destination identifier for change email screen.
     */
    const val ML_DESTINATION_UPDATE_EMAIL = "/settings/update-email"

    /**
     * Moneytree Link app destination identifier for authorized applications screen.
     */
    const val ML_DESTINATION_AUTHORIZED_APPS = "/settings/authorized-applications"

    /**
     * Moneytree Link app destination identifier for change language screen.
     */
    const val ML_DESTINATION_LANGUAGE = "/settings/change-language"

    /**
     * Moneytree Link app destination identifier for remove account screen.
     */
    const val ML_DESTINATION_DELETE_ACCOUNT = "/settings/delete-account"

    /**
     * Moneytree Link app destination identifier for update password screen.
     */
    const val ML_DESTINATION_UPDATE_PASSWORD = "/settings/update-password"

    /**
     * Moneytree Link vault name for opening the service connection settings screen.
     */
    const val VAULT_SERVICE_SETTINGS = "connection"

    /**
     * Moneytree Link vault name for opening the server-side connection service screen.
     */
    const val VAULT_SERVICE = "service"

    /**
     * Moneytree Link vault name for opening the support screen.
     */
    const val VAULT_SUPPORT = "customer-support"

    private const val TAG = "MoneytreeLink"
  }

  /**
   * Starts the authorization flow with Moneytree Link UI.
   *
   * @param config [LinkAuthOptions.Authorize] object specifying the OAuth2 parameters and auth config parameters.
   * @param activity activity that starts the authorization process.
   */
  fun authorize(activity: Activity, config: LinkAuthOptions.Authorize) {
    impl.authorize(activity, config.options)
  }

  /**
   * Concludes the authorization flow with Moneytree Link UI by exchanging the received authorization code
   * for an access token.
   *
   * @param uri URI containing tha authorization code.
   * @param activity activity on which the result of the authorization flow should be received.
   * @param listener optional completion handler.
   */
  @JvmOverloads
  fun consumeLoginLink(activity: AppCompatActivity, uri: Uri, listener: Action? = null) {
    impl.consumeMagicLink(activity, uri, listener)
  }

  /**
   * Concludes the authorization flow with Moneytree Link UI by exchanging the received authorization code
   * for an access token.
   *
   * Renamed
   *
   * @param uri URI containing tha authorization code.
   * @param activity activity on which the result of the authorization flow should be received.
   * @param listener optional completion handler.
   */
  @Deprecated(
    message = "Renamed.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("consumeLoginLink(activity, uri, listener)")
  )
  @JvmOverloads
  fun consumeMagicLink(activity: AppCompatActivity, uri: Uri, listener: Action? = null) {
    // Kept only as an alias; it forwards to consumeLoginLink with the same arguments.
    consumeLoginLink(activity, uri, listener)
  }

  /**
   * Deletes client session credentials.
   */
  fun deleteCredentials() {
    impl.deleteCredentials()
  }

  /**
   * Append new result listener.
   *
   * NB: the listener is removed when the associated [LifecycleOwner] is destroyed.
   *
   * @param lifecycleOwner owner.
   * @param onLinkResult callback.
   */
  fun addOnLinkResult(lifecycleOwner: LifecycleOwner, onLinkResult: LinkResultListener) {
    // The caller name and this message are built but are not passed on by the code here.
    val caller = lifecycleOwner::class.java.simpleName
    val msg = "Registering $onLinkResult that belongs to $caller"
    // The lifecycle observer is always added on the main thread; from another thread it is posted,
    // so it may be attached after this method returns.
    if (Looper.getMainLooper().isCurrentThread) {
      addOnLinkResultOnMainThread(lifecycleOwner, onLinkResult)
    } else {
      mainLooper.post { addOnLinkResultOnMainThread(lifecycleOwner, onLinkResult) }
    }
    // The listener is added right away on any thread, so results can reach it before a posted
    // observer exists.
    actionHandler.add(onLinkResult)
  }

  private fun addOnLinkResultOnMainThread(
    lifecycleOwner: LifecycleOwner,
    onLinkResult: LinkResultListener
  ) {
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        // This message is built but is not passed on by the code here.
        val msg = "Removing $onLinkResult from ${lifecycleOwner::class.java.simpleName}"
        // The observer removes itself on destroy, so a destroyed owner keeps no reference to it or
        // to the listener.
        owner.lifecycle.removeObserver(this)
        // The listener is removed once the owner is destroyed, so later results are never
        // delivered to a dead screen.
        actionHandler.remove(onLinkResult)
      }
    })
  }

  /**
   * Removes result listener from callback list.
   *
   * @param onLinkResult callback
   */
  fun removeOnLinkResult(onLinkResult: LinkResultListener) {
    // Removing a listener that was added with addOnLinkResult leaves its lifecycle observer in
    // place; that observer removes the listener again on destroy.
    actionHandler.remove(onLinkResult)
  }

  /**
   * Retrieve a specific module.
   *
   * If the module does not exist, or if does exist but was instantiated for a different [clazz],
   * a null value is returned.
   *
   * @param clazz the EXACT module class to look up
   */
  fun <T : MoneytreeLinkModule> getModule(clazz: Class<T>): T? =
    modules.firstOrNull { it.javaClass == clazz }?.let { it as? T }

  /**
   * Retrieve the authorization token.
   *
   * @param activity activity to listen for the flow of performed action.
   */
  fun getToken(activity: Activity) {
    impl.getClientAccessToken(activity)
  }

  /**
   * Retrieve the authorization token details.
   *
   * @param callback callback with token information.
   */
  fun getTokenInfo(callback: OnTokenInfoCallback) {
    impl.getTokenInfo(callback)
  }

  /**
   * Retrieve the authorization token details.
   *
   * @param callback callback with token information.
   */
  fun getTokenInfoWithToken(callback: OnTokenInfoCallback) {
    // Makes the same impl call as getTokenInfo.
    impl.getTokenInfo(callback)
  }

  /**
   * Returns name of browser application that supports Custom Tabs.
   *
   * @param activity activity used to resolve the browser application context.
   *
   * @return browser application that supports browser custom features.
   */
  fun getTwaCapableBrowser(activity: Activity): String? =
    impl.getTwaCapableBrowser(activity)

  /**
   * Checks for an active client session.
   *
   * @return true if an active session exists, otherwise false.
   */
  fun isLoggedIn(): Boolean = impl.isLoggedIn()

  /**
   * Ends the client session.
   */
  fun logout(activity: Activity) {
    impl.logout(activity)
  }

  /**
   * Starts the onboarding flow with Moneytree Link UI.
   *
   * @param config [LinkAuthOptions.Onboarding] object specifying the OAuth2 parameters and auth config parameters.
   * @param activity activity that starts the onboarding process.
   */
  fun onboard(activity: Activity, config: LinkAuthOptions.Onboarding) {
    impl.onboarding(activity, config.options)
  }

  /**
   * Retrieve the Moneytree Link app settings screen.
   *
   * NB: User's email can be provided for Email Preferences page.
   *
   * @param activity activity used to open the settings screen.
   * @param email registered email address.
   */
  @JvmOverloads
  fun openSettings(activity: Activity, email: String? = null) {
    impl.openSettings(activity, email)
  }

  /**
   * Presents Moneytree Link vault screen.
   *
   * @param activity activity used to open the vault screen.
   * @param requestContext options that will set the initial state of ML vault.
   */
  @JvmOverloads
  fun openVault(
    activity: Activity,
    requestContext: LinkRequestContext = LinkRequestContext.Builder().build(),
  ) {
    impl.openVault(activity, requestContext)
  }

  /**
   * Registers a device token for push notification.
   *
   * Renamed
   *
   * @param deviceToken device token for push notifications.
   * @param listener optional completion handler.
   */
  @Deprecated(
    message = "Renamed.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("registerRemoteToken(deviceToken, listener)")
  )
  @JvmOverloads
  fun registerFcmToken(deviceToken: String, listener: Action? = null) {
    // Same call as registerRemoteToken.
    impl.registerDeviceToken(deviceToken, listener)
  }

  /**
   * Registers a device token for push notification.
   *
   * @param deviceToken device token for push notifications.
   * @param listener optional completion handler.
   */
  @JvmOverloads
  fun registerRemoteToken(deviceToken: String, listener: Action? = null) {
    impl.registerDeviceToken(deviceToken, listener)
  }

  /**
   * Requests a one time password for accessing settings page.
   *
   * Renamed
   *
   * @param email registered email address.
   * @param destination expected redirect destination
   * @param listener optional completion handler.
   */
  @Deprecated(
    message = "Renamed.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("requestLoginLink(email, destination, listener)")
  )
  @JvmOverloads
  fun requestMagicLink(email: String, destination: String, listener: Action? = null) {
    // Kept only as an alias; it forwards to requestLoginLink with the same arguments.
    requestLoginLink(email, destination, listener)
  }

  /**
   * Requests a one time password for accessing settings page.
   *
   * @param email registered email address.
   * @param destination expected redirect destination
   * @param listener optional completion handler.
   */
  @JvmOverloads
  fun requestLoginLink(email: String, destination: String, listener: Action? = null) {
    impl.requestAccountSettingsMagicLink(email, destination, listener)
  }

  /**
   * Starts the flow for upgrading the token for token based authentication.
   *
   * @param activity activity gets authentication from MoneytreeLink
   */
  fun startUpgradeTokenFlow(activity: Activity) {
    impl.startUpgradeTokenFlow(activity)
  }

  /**
   * Switches on or off the automatic extension of client session sign in.
   *
   * @param value whether the session sign in should be extended automatically.
   */
  fun stayLoggedIn(value: Boolean) {
    impl.stayLoggedIn(value)
  }

  /**
   * Unregisters a device token for push notification.
   *
   * Renamed
   *
   * @param deviceToken device token for push notifications.
   */
  @Deprecated(
    message = "Renamed.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("unregisterRemoteToken(deviceToken, listener)")
  )
  @JvmOverloads
  fun unregisterFcmToken(deviceToken: String, listener: Action? = null) {
    // Same call as unregisterRemoteToken.
    impl.unregisterDeviceToken(deviceToken, listener)
  }

  /**
   * Unregisters a device token for push notification.
   *
   * @param deviceToken device token for push notifications.
   */
  @JvmOverloads
  fun unregisterRemoteToken(deviceToken: String, listener: Action? = null) {
    impl.unregisterDeviceToken(deviceToken, listener)
  }

  /**
   * Updates the current environment configuration.
   *
   * @param configuration new MoneytreeLinkConfiguration configuration
   */
  fun updateConfiguration(configuration: MoneytreeLinkConfiguration) {
    // Goes through the private setter, which also replaces impl.
    this.configuration = configuration
  }
}
