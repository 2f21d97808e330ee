/*
 * Turns underscore-separated strings into upper camel case, so "due_balance" becomes "DueBalance",
 * and empty segments from doubled underscores drop out.
 */
@file:JvmName("AccountKt")

package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

fun String.toUpperCamelCase(): String =
    split('_').joinToString(separator = "") { s ->
        if (s.isNotEmpty()) {
            (s[0].takeIf { it.isLowerCase() }?.titlecase() ?: s[0].toString()) + s.substring(1)
        } else {
            s
        }
    }
