/*
 * Helpers that the feature/shared tests share. They make a SessionViewModel the way Mavericks
 * makes it for an activity, and they wait for a state by polling. They also swap the Remote Config
 * values the app fetches, and create and sign in users at a BackendStubServer over HTTP.
 * sessionViewModel hands its activity controller to the caller's list, and the caller must destroy
 * it after the test. useRemoteConfig sets FirebaseRemoteConfig.SOURCE_PROPERTY, so callers clear
 * that property afterwards. Every server call goes through post, which fails on any non-2xx
 * answer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import android.os.Looper
import androidx.activity.ComponentActivity
import backendstub.BackendStubServer
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.withState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The session view model as MainActivity's screens get it: made on a started activity, kept in [activities] to end. */
internal fun sessionViewModel(activities: MutableList<ActivityController<ComponentActivity>>): SessionViewModel {
    // setup() takes the activity through create, start and resume, so the view model gets a
    // started activity; the controller goes into the caller's list to be destroyed later.
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }.get()
    // The second argument is the starting state. create can return null, which !! turns into an
    // exception.
    return SessionViewModel.create(ActivityViewModelContext(activity, null), SessionViewModel.State())!!
}

internal fun awaitState(
    viewModel: SessionViewModel,
    condition: (SessionViewModel.State) -> Boolean,
): SessionViewModel.State {
    // Polls for at most 15 seconds of wall-clock time.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // Robolectric's main looper runs posted work only when idled, so each pass drains it
        // before reading the state.
        shadowOf(Looper.getMainLooper()).idle()
        val state = withState(viewModel) { it }
        if (condition(state)) return state
        // Past the deadline this throws IllegalStateException with the last state seen.
        check(System.currentTimeMillis() < end) { "state not reached: $state" }
        // The pause gives background threads time to post more work.
        Thread.sleep(10)
    }
}

/** Makes the example values with [values] (key -> value) in their place the Remote Config source the next fetches read. */
internal fun useRemoteConfig(vararg values: Pair<String, Any>) {
    // The path is relative, so the tests must run with the project root as the working directory.
    val config = JSONObject(File("stubs/server/data/remote-config.json").readText())
    // Each value is stored as its string form, so a JSONObject becomes its JSON text; for example,
    // the whole app_review object ends up as one string under that key.
    values.forEach { (key, value) -> config.put(key, value.toString()) }
    // Each call writes a fresh temp file, so earlier sources are left untouched.
    val source = File.createTempFile("remote-config", ".json")
    source.writeText(config.toString())
    System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
}

/** Signs a new user up at the stand-in (as on another device). */
internal fun BackendStubServer.signUp(email: String, password: String = "Passw0rd!") {
    // The server's answer is read and dropped; a non-2xx status fails inside post.
    post("users", JSONObject().put("email", email).put("password", password))
}

/** Signs a new user up at the stand-in and returns the password grant's token body. */
internal fun BackendStubServer.signUpAndSignIn(email: String): String {
    signUp(email)
    // Returns the token response body as it is, ready for storeTokens.
    return post(
        "oauth/token",
        JSONObject().put("grant_type", "password").put("username", email).put("password", "Passw0rd!"),
    )
}

/** Links the user of [accessToken] to the linking service at the stand-in, as the SDK's sign-in leaves it. */
internal fun BackendStubServer.linkAccounts(accessToken: String) {
    // The link tokens are fixed values; the user is chosen by the Bearer accessToken.
    post("users/me/link_token", JSONObject().put("access_token", "link-access").put("refresh_token", "link-refresh"), accessToken)
}

private fun BackendStubServer.post(path: String, body: JSONObject, token: String? = null): String {
    // path is appended to baseUrl as it is, so baseUrl has to supply the separating slash.
    val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    // Only calls that are given a token send a Bearer header.
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    connection.outputStream.use { it.write(body.toString().toByteArray()) }
    // Any status outside 200 to 299 fails with the path and the status.
    check(connection.responseCode in 200..299) { "$path: ${connection.responseCode}" }
    return connection.inputStream.bufferedReader().readText()
}
