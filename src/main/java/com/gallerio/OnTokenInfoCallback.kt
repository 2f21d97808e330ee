package com.gallerio

import com.gallerio.internal.model.TokenInfoResponse

/**
 * Receives the details of the current token, or the reason they could not be read.
 */
interface OnTokenInfoCallback {
    fun onSuccess(tokenInfo: TokenInfoResponse)

    fun onError(error: LinkError)
}
