/*
 * Finishes an OAuth step that began with a known state and PKCE values. When the browser returns,
 * completeAction reads the callback URL. If it holds a code and the state matches, the URL goes to
 * PKCEClient, and on success the subclass receives the credential through onCredential before the
 * action finishes. A state mismatch or a failed exchange clears stored tokens. Every failure,
 * including a missing code, reports a LinkError through InternalHandler and ends the whole flow
 * instead of just this action.
 */
package com.gallerio.internal

import android.app.Activity
import android.util.Log
import com.gallerio.LinkError
import com.gallerio.MoneytreeLinkException
import com.gallerio.auth.model.OAuthCredential

internal abstract class LinkSagaOAuthAction(
    private val state: String,
    protected val pkce: CorePKCE,
) : LinkSagaAction() {

    abstract fun onCredential(credential: OAuthCredential)

    final override fun completeAction(activity: Activity, sagaContext: LinkSagaContext) {
        val callbackData = LinkSagaAction.parseCallback(sagaContext.callbackUri)
        val uri = callbackData.uri
        // hasParameter checks the sanitizer, so a code in the fragment counts here, while the
        // state check below reads only the real query string.
        if (callbackData.params.hasParameter("code")) {
            // Reads state from the real query string; a code that arrives without a state
            // parameter gives null and fails the check below.
            val queryState = uri.getQueryParameters("state").firstOrNull()
            if (state != queryState) {
                // Tokens are cleared before the error is reported, so no token outlives a callback
                // whose state does not match this request.
                TokenStorage.shared.clearTokens()
                val stateException = IllegalStateException("Given state doesn't match with expectation.")
                val error = MoneytreeLinkException.toException(LinkError.SERVER_ERROR, stateException)
                InternalHandler.actionHandler.onError(error)
                Log.e("LinkSagaOAuthAction", "Please report to us.", stateException)
                LinkSagaContext.finishFlow(activity)
                return
            }

            // The full callback URL, not only the code, is handed to the client.
            val coreClient = PKCEClient(pkce = pkce)
            coreClient.launch(urlString = uri.toString(),
                onSuccess = { credential ->
                    onCredential(credential)
                    sagaContext.finishAction(activity)
                },
                onError = {
                    TokenStorage.shared.clearTokens()
                    val error = MoneytreeLinkException.toException(
                        error = LinkError.UNAUTHORIZED,
                    )
                    InternalHandler.actionHandler.onError(
                        error = error,
                    )
                    Log.e("LinkSagaOAuthAction", "Please report to us.", it)
                    LinkSagaContext.finishFlow(
                        activity = activity,
                    )
                }
            )
        } else {
            // A callback without a code is treated as a server error; unlike the other failures,
            // stored tokens are left in place.
            val errorMessage = "redirect_uri should not set properly."
            val redirectUriException = IllegalStateException(errorMessage)
            val error = MoneytreeLinkException.toException(LinkError.SERVER_ERROR)
            InternalHandler.actionHandler.onError(error)
            Log.e("LinkSagaOAuthAction", "Please report to us.", redirectUriException)
            LinkSagaContext.finishFlow(activity)
        }
    }
}
