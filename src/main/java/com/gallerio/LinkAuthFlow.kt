package com.gallerio

import com.gallerio.internal.StateNonce

/**
 * How the user is authorized; [state] is the OAuth state sent with the request and checked on
 * the way back.
 */
sealed class LinkAuthFlow(val state: String) {

    /** Authorization code flow with proof key exchange. */
    class Pkce private constructor(state: String) : LinkAuthFlow(state) {
        companion object {
            @JvmStatic
            @JvmOverloads
            fun create(state: String = StateNonce.generate()): Pkce = Pkce(state)
        }
    }
}
