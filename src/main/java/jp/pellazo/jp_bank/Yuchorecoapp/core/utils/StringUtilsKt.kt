/*
 * Holds string helpers for search and display. containsWord matches any substring, so an empty
 * word matches every string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import java.util.Locale

/**
 * Case-insensitive search for word anywhere in the string.
 */
fun String.containsWord(word: String): Boolean =
    lowercase(Locale.getDefault()).contains(word.lowercase(Locale.getDefault()))

/**
 * Hides all but the last four characters of an account number: "1234567" gives "***4567".
 * A null number gives "", and a number of four characters or fewer is shown as it is.
 */
fun maskAccountNumber(accountNumber: String?): String {
    if (accountNumber == null) return ""
    val shown = 4
    // Length is counted in UTF-16 chars and the result keeps that length: eight chars give four
    // stars followed by the last four.
    return if (accountNumber.length <= shown) {
        accountNumber
    } else {
        "*".repeat(accountNumber.length - shown) + accountNumber.takeLast(shown)
    }
}
