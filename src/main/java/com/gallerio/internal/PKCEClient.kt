package com.gallerio.internal

import android.net.Uri
import com.gallerio.MoneytreeLink
import com.gallerio.auth.model.OAuthCredential
import retrofit2.Call

internal class PKCEClient(
    val client: PublicApi = MyAccountClient(
        MoneytreeLink.instance.configuration.linkEnvironment
    ).publicApi,
    val pkce: CorePKCE
) {

    /**
     * Kept only so close() can cancel an in-flight exchange; null until launch gets a code.
     */
    private var call: Call<OAuthCredential>? = null

    /**
     * Close the PKCE authentication flow. If authentication was not completed yet, the flow is cancelled.
     */
    fun close() {
        call?.cancel()
    }

    /**
     * Open an oauth request and handle a callback.
     *
     * @property urlString The Web Authentication callback URL.
     * @property onSuccess a function that will be invoked when the credential has been successfully transmitted.
     * @property onError a function that will be invoked when a failure occurs.
     */
    fun launch(
        urlString: String,
        onSuccess: (OAuthCredential) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A callback without a "code" query parameter fails at once and makes no network call.
        val uri = Uri.parse(urlString)
        val codeFromCallback = uri.getQueryParameter(KEY_CODE)
        if (codeFromCallback == null) {
            onError.invoke(IllegalArgumentException("Given callback doesn't include code."))
            return
        }

        val tokenCall = client.token(pkce.tokenRequest(codeFromCallback))
        tokenCall.enqueue(TokenCallback(onSuccess, onError))
        // Stored after enqueue, so close() called before this point cancels nothing.
        this.call = tokenCall
    }
}
