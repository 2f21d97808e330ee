package jp.pellazo.jp_bank.Yuchorecoapp.domain.util

import java.security.MessageDigest

/**
 * Returns the SHA-256 digest of rawKey's bytes as 64 lowercase hex characters.
 */
fun generateHashingForKey(rawKey: String) = kotlin.run {
    // Bytes come from the platform default charset, so non-ASCII keys hash differently if that
    // charset differs.
    val bytes = rawKey.toByteArray()
    val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
    digest.joinToString("") { String.format("%02x", it) }
}
