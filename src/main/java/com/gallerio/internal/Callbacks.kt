package com.gallerio.internal

import com.gallerio.LinkError
import com.gallerio.MoneytreeLinkException
import com.gallerio.MoneytreeLinkException.Companion.toException
import com.gallerio.OnTokenInfoCallback
import com.gallerio.auth.model.OAuthCredential
import com.gallerio.internal.model.TokenInfoResponse
import com.gallerio.listener.Action
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the token endpoint to a code exchange.
 */
internal class TokenCallback(
    private val onSuccess: (OAuthCredential) -> Unit,
    private val onError: (Throwable) -> Unit
) : Callback<OAuthCredential> {
    override fun onResponse(call: Call<OAuthCredential>, response: Response<OAuthCredential>) {
        val credential = response.body()
        when {
            response.isSuccessful && credential != null -> onSuccess(credential)
            response.code() == 401 -> onError(TokenError.Unauthorized)
            else -> onError(TokenError.UnexpectedResponse("The token endpoint answered ${response.code()}."))
        }
    }

    override fun onFailure(call: Call<OAuthCredential>, t: Throwable) {
        onError(TokenError.UnexpectedResponse(cause = t))
    }
}

internal class TokenInfoCallbackAdapter(private val callback: OnTokenInfoCallback) : (TokenInfoResponse) -> Unit {
    override fun invoke(tokenInfo: TokenInfoResponse) = callback.onSuccess(tokenInfo)
}

internal class TokenRefreshErrorHandler(private val callback: OnTokenInfoCallback) : (TokenError) -> Unit {
    override fun invoke(error: TokenError) = callback.onError(
        when (error) {
            is TokenError.Unauthorized -> LinkError.UNAUTHORIZED
            is TokenError.UnexpectedResponse -> LinkError.FAILED_TO_GET_VALID_RESPONSE
        }
    )
}

/**
 * A failure before the request could be sent (no viable token).
 */
private fun Action?.fail(error: Throwable) {
    this?.onError(error as? MoneytreeLinkException ?: LinkError.UNAUTHORIZED.toException(error))
}

/**
 * The answer to a request whose body does not matter.
 */
private fun Action?.answer(response: Response<ResponseBody>, onSuccess: () -> Unit = {}) {
    if (response.isSuccessful) {
        onSuccess()
        this?.onSuccess()
    } else {
        this?.onError(
            if (response.code() == 401) LinkError.UNAUTHORIZED.toException()
            else LinkError.SERVER_ERROR.toException(IllegalStateException("The server answered ${response.code()}."))
        )
    }
}

internal class RegisterDeviceTokenCallback(
    private val impl: MoneytreeLinkImpl,
    private val callback: Action?,
    private val deviceToken: String
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
        callback.answer(response) { TokenStorage.shared.fcmToken = deviceToken }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback?.onError(LinkError.SERVER_ERROR.toException(t))
    }
}

internal class RegisterTokenErrorHandler(private val callback: Action?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = callback.fail(error)
}

internal class UnregisterDeviceTokenCallback(private val callback: Action?) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
        callback.answer(response) { TokenStorage.shared.fcmToken = null }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback?.onError(LinkError.SERVER_ERROR.toException(t))
    }
}

internal class UnregisterTokenErrorHandler(private val callback: Action?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = callback.fail(error)
}

internal class AccountSettingsMagicLinkCallback(private val listener: Action?) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) = listener.answer(response)

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        listener?.onError(LinkError.SERVER_ERROR.toException(t))
    }
}
