/*
 * Fetches token info for an OAuth credential and refreshes credentials through the public API,
 * reporting every outcome through success and error callbacks instead of return values.
 * getTokenInfo starts a fetch that may retry once: on HTTP 401 it refreshes with the credential's
 * refresh token as a guest token, which also saves the new credential in TokenStorage, and then
 * fetches again with retries turned off. Transport failures and other status codes become
 * TokenError values. The default tokenProvider is TokenStorage.shared, so TokenStorage.init must
 * run before a TokenApi is built with defaults.
 */
package com.gallerio.internal

import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.auth.model.OAuthCredential
import com.gallerio.internal.model.TokenInfoResponse
import com.gallerio.internal.model.TokenRefreshRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callers may pass only a configuration; the default client is built from that configuration's
 * link environment.
 */
internal class TokenApi(
    private val configuration: MoneytreeLinkConfiguration,
    private val tokenProvider: TokenStorage = TokenStorage.shared,
    private val client: MyAccountClient = MyAccountClient(configuration.linkEnvironment)
) {

    fun getTokenInfo(
        oAuthToken: OAuthCredential,
        onSuccess: (TokenInfoResponse) -> Unit,
        onError: (TokenError) -> Unit
    ) {
        // Passing true allows one refresh-and-retry cycle per call, so a repeated 401 ends in
        // TokenError.Unauthorized instead of looping.
        fetchTokenInfo(oAuthToken, onSuccess, onError, refreshOnUnauthorized = true)
    }

    private fun fetchTokenInfo(
        oAuthToken: OAuthCredential,
        onSuccess: (TokenInfoResponse) -> Unit,
        onError: (TokenError) -> Unit,
        refreshOnUnauthorized: Boolean,
    ) {
        // The access token travels as a Bearer authorization header, and the request runs
        // asynchronously, so this method returns before either callback fires.
        client.resourceApi.getTokenInfo("Bearer ${oAuthToken.accessToken}").enqueue(object : Callback<TokenInfoResponse> {
            override fun onResponse(call: Call<TokenInfoResponse>, response: Response<TokenInfoResponse>) {
                val tokenInfo = response.body()
                when {
                    // A 200 whose body did not parse to a TokenInfoResponse falls to the else
                    // branch and is reported as an unexpected response, not as success.
                    response.code() == 200 && tokenInfo != null -> onSuccess(tokenInfo)
                    response.code() == 401 -> {
                        // Example: an expired token gets 401, the refresh succeeds, and the second
                        // fetch runs with false; if that fetch also gets 401, the else branch
                        // below reports Unauthorized.
                        if (refreshOnUnauthorized) {
                            // Guest tokens are refreshed using the client ID and the guest refresh token
                            tokenRefresh(
                                oAuthToken.refreshToken,
                                onSuccess = { token ->
                                    fetchTokenInfo(
                                        oAuthToken = token,
                                        onSuccess = onSuccess,
                                        onError = onError,
                                        refreshOnUnauthorized = false,
                                    )
                                },
                                onError = onError,
                                tokenType = LinkTokenType.Guest,
                            )
                        } else {
                            onError(TokenError.Unauthorized)
                        }
                    }
                    else -> onError(TokenError.UnexpectedResponse("Moneytree Server returned an invalid response."))
                }
            }

            // Network or parsing failures keep the Throwable as the error's cause so callers can
            // inspect it.
            override fun onFailure(call: Call<TokenInfoResponse>, error: Throwable) {
                onError(TokenError.UnexpectedResponse(cause = error))
            }
        })
    }

    /**
     * Picks the client ID by token type, posts it with the refresh token, and on a 200 with a body
     * stores the new credential under the matching key before calling onSuccess; tokenType
     * defaults to Guest.
     */
    fun tokenRefresh(
        refreshToken: String,
        onSuccess: (OAuthCredential) -> Unit,
        onError: (TokenError) -> Unit,
        tokenType: LinkTokenType = LinkTokenType.Guest
    ) {
        client.publicApi.run {
            when (tokenType) {
                // Guest refreshes send configuration.clientId, Moneytree refreshes send
                // configuration.sdkClientId.
                LinkTokenType.Guest -> configuration.clientId
                LinkTokenType.Moneytree -> configuration.sdkClientId
            }.let {
                refreshToken(TokenRefreshRequest(it, refreshToken))
            }
        }.enqueue(object : Callback<OAuthCredential> {
            override fun onResponse(call: Call<OAuthCredential>, response: Response<OAuthCredential>) {
                when {
                    response.code() == 200 -> response.body()?.let {
                        when (tokenType) {
                            // Storing before onSuccess means any code the callback runs that reads
                            // TokenStorage already sees the new credential.
                            LinkTokenType.Guest -> tokenProvider.setGuestToken(it)
                            LinkTokenType.Moneytree -> tokenProvider.setMoneytreeToken(it)
                            else -> {}
                        }
                        onSuccess(it)
                    } ?: onError(TokenError.UnexpectedResponse())
                    // A rejected refresh surfaces as the same Unauthorized error that a failed
                    // retried fetch produces.
                    response.code() == 401 -> onError(TokenError.Unauthorized)
                    else -> onError(TokenError.UnexpectedResponse())
                }
            }

            override fun onFailure(call: Call<OAuthCredential>, t: Throwable) {
                onError(TokenError.UnexpectedResponse(cause = t))
            }
        })
    }
}
