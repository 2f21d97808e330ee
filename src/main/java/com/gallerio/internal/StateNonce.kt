package com.gallerio.internal

import java.util.UUID

object StateNonce {
    /**
     * StateNonce generates a random nonce for the oauth state parameter,
     * with underscores ('_') replaced by dashes.
     */
    fun generate(): String {
        // UUID strings hold only hex digits and dashes, so the replace never changes them.
        return UUID.randomUUID().toString().replace("_", "-")
    }
}
