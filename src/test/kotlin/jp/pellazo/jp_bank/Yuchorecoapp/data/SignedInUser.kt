/*
 * Takes the stub server's user through registration, password sign-in and the one-time-code check
 * over plain HTTP. It returns the final token response, which signInTheApp can then store in the
 * app's session. The code is read back from the server's log, so the send call must come before
 * the lookup.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import android.app.Application
import backendstub.BackendStubServer
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking

/** A user of the backend stand-in past its one-time code, as the app's sign-in leaves it. */
fun BackendStubServer.signedInUser(): TokenResponseDto {
    val http = OkHttpClient()
    // Posts a JSON body synchronously and returns the response text. The Authorization header is
    // added only when a token is given; use closes the response, and body!! throws if there is
    // none.
    fun post(path: String, json: String, token: String? = null): String =
        http.newCall(Request.Builder().url(baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()).execute().use { it.body!!.string() }
    val adapter = moshi.adapter(TokenResponseDto::class.java)
    post("users", """{"email":"user@example.com","password":"secret-1"}""")
    // This first token response's access token authorizes the send and verify calls below;
    // fromJson!! throws on a null result.
    val otpToken = adapter.fromJson(post("oauth/token", """{"grant_type":"password","username":"user@example.com","password":"secret-1"}"""))!!
    post("2fa/send", "{}", otpToken.accessToken)
    // Takes the last log line that mentions the code and keeps the text after its last
    // colon-space; last throws if no such line was logged.
    val code = log.last { "one-time code" in it }.substringAfterLast(": ")
    return adapter.fromJson(post("2fa/verify", """{"otp":"$code"}""", otpToken.accessToken))!!
}

/** [signedInUser] in the app's own session store with a PIN set, as sign-in and PIN setup leave the app. */
fun BackendStubServer.signInTheApp(app: Application): TokenResponseDto = signedInUser().also { tokens ->
    val session = HostProcess.singleton<UserSessionManager>(app)
    // runBlocking because the session store's calls suspend. The tokens are stored as the same
    // JSON that the adapter reads.
    runBlocking {
        session.storeTokens(moshi.adapter(TokenResponseDto::class.java).toJson(tokens))
        session.setPinCode("1234")
    }
}
