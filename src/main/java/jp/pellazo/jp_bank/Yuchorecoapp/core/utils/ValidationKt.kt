/*
 * Checks email and password input. Each rule has a plain function and an extension that calls it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import android.util.Patterns

/**
 * The longest address a mail path can carry (RFC 5321).
 */
private const val EMAIL_MAX_LENGTH = 254

/**
 * Address format only; the length is checked by [validateEmailLength].
 */
fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * The JvmName avoids a clash with validateEmail(String), which the extension would otherwise
 * compile to.
 */
@JvmName("validateEmailExt")
fun String.validateEmail(): Boolean = validateEmail(this)

/**
 * 254 characters pass and 255 fail. An empty string passes here; its format is left to
 * validateEmail.
 */
fun validateEmailLength(email: String): Boolean = email.length <= EMAIL_MAX_LENGTH

/**
 * Avoids the same JVM name clash as validateEmailExt.
 */
@JvmName("validateEmailLengthExt")
fun String.validateEmailLength(): Boolean = validateEmailLength(this)

/**
 * Character rule of a password: half-width letters, digits and symbols only (printable ASCII, no
 * space), with at least one letter and one digit. The length (10 to 256) is checked by the
 * screens.
 */
fun validatePassword(password: String): Boolean =
    password.all { it in '!'..'~' } &&
        password.any { it in 'a'..'z' || it in 'A'..'Z' } &&
        password.any { it in '0'..'9' }

/**
 * Avoids the same JVM name clash as validateEmailExt.
 */
@JvmName("validatePasswordExt")
fun String.validatePassword(): Boolean = validatePassword(this)
