package com.gallerio.internal

import com.gallerio.internal.model.TokenExchangeRequest

/**
 * Supplies the PKCE code challenge and builds token requests from codes.
 */
internal interface PKCE {
    val codeChallenge: String
    fun tokenRequest(code: String): TokenExchangeRequest
}
