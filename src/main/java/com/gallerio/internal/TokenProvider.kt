/*
 * Declares the stored-credential operations that TokenStorage implements: reading, checking and
 * removing tokens.
 */
package com.gallerio.internal

import com.gallerio.auth.model.OAuthCredential

internal interface TokenProvider {

    val clientToken: OAuthCredential?

    fun clearTokens()

    fun removeGuestToken()

    fun hasClientAccessToken(): Boolean
}
