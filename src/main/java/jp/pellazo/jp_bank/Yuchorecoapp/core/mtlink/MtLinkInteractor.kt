/*
 * Defines the account-link operations and the tags that mark where an authorization began; as a
 * LifecycleEventObserver the interactor also receives lifecycle events, and results reach
 * callbacks registered per class key as MtLinkResponse values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

import android.net.Uri
import androidx.lifecycle.LifecycleEventObserver
import kotlin.reflect.KClass

private const val VALUE_LIST = "list"

private const val VALUE_SEARCH = "search"

private const val VALUE_SETTING = "setting"

enum class MtAuthorizationTag(val value: String) {
  LIST(VALUE_LIST),
  SEARCH(VALUE_SEARCH),
  SETTING(VALUE_SETTING);

  companion object {
    /**
     * Maps a raw string back to its tag; null or any unknown string yields null.
     */
    fun from(value: String?): MtAuthorizationTag? {
      return when (value) {
        VALUE_LIST -> LIST
        VALUE_SEARCH -> SEARCH
        VALUE_SETTING -> SETTING
        else -> null
      }
    }
  }
}

/**
 * 'MoneyTree'と連携する機能を操作I/F
 */
interface MtLinkInteractor: LifecycleEventObserver {

  /**
   * Callbacks are keyed by class, so removeObserver takes the same key.
   */
  fun addObserver(key: KClass<*>, observer: (MtLinkResponse) -> Unit)

  fun removeObserver(key: KClass<*>)

  suspend fun showAuthorization(
    email: String? = null,
    forceLogout: Boolean = false,
    authorizationTag: MtAuthorizationTag? = null,
  )

  suspend fun showMtAccountSettings(email: String)

  suspend fun showVault(config: VaultRequest? = null)

  suspend fun showOnboarding(
    email: String,
    authorizationTag: MtAuthorizationTag? = null,
  )

  suspend fun logoutMt(unlinkBackend: Boolean = false)

  suspend fun consumeLoginLink(uri: Uri): Boolean

  fun clearAuthorizationTag()

  fun isLoggedIn(): Boolean
}
