/*
 * Handles OkHttp 401 responses by blocking on a coroutine that reads tokens from the token store.
 * Under a mutex, it refreshes the access token unless another request has already changed it or
 * the store reports a recent token request. It then retries the original request with the current
 * bearer token. Any exception hands refreshing to the failure listener's worker fallback, and the
 * method returns null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation

import javax.inject.Inject
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenFailureListener
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

@Singleton
class RefreshTokenAuthenticator @Inject constructor(
  private val tokenFailureListener: TokenFailureListener,
  private val tokenStore: TokenStore,
) : Authenticator {

  /**
   * Ensures only one request at a time checks and refreshes the token, so the token is only refreshed when needed
   * */
  private val mutex = Mutex()

  companion object {
    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val BEARER = "Bearer"
  }

  override fun authenticate(route: Route?, response: Response): Request? {
    return runBlocking {
      try {
        Timber.d("401 detected, trying to refresh token & retry call")
        val refreshToken = tokenStore.getRefreshToken()

        // A failed check throws IllegalStateException, which the catch below turns into the worker
        // fallback.
        check(!refreshToken.isNullOrBlank()) { "Missing refresh token" }

        val authHeader = response.request.header(HEADER_AUTHORIZATION)
        check(authHeader?.startsWith(BEARER) == true) { "Missing token in API call" }

        // The token is read before waiting for the lock. If it differs inside the lock, another
        // caller refreshed it while this one waited.
        val oldToken = tokenStore.getAccessToken()
        mutex.withLock {
          val newToken = tokenStore.getAccessToken()
          if (oldToken == newToken) { // Otherwise, another request would have already refreshed the token!
            if (!tokenStore.isTokenRequestRecent()) {
              tokenStore.refreshToken()
              Timber.d("refreshed token")
            }
          }
        }

        val newToken = tokenStore.getAccessToken()
        Timber.d("Trying with a new access token")

        // A retry would carry the same header that already got a 401, so returning null stops
        // OkHttp from looping.
        if ("$BEARER $newToken" == response.request.header(HEADER_AUTHORIZATION)) {//to kill the loop
          return@runBlocking null
        }

        Timber.d("Use new refresh token")
        response.request.newBuilder()
          .header(HEADER_AUTHORIZATION, "$BEARER $newToken")
          .build()
      } catch (exception: Exception) {
        Timber.e("Exception in the authenticator, trying to refresh token via worker")
        exception.printStackTrace()
        /** Let the token worker fallback take care of refreshing the access token **/
        tokenFailureListener.tokenWorkerFallback()
        null
      }
    }
  }
}
