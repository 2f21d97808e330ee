/*
 * Holds one transaction's fields as strings; only ctGy and upDt are var, so only they can be
 * reassigned.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

data class MyTransactDetail(
    val date: String,
    var ctGy: String,
    val name: String,
    val type: String,
    val numb: String,
    val cont: String,
    val amNt: String,
    var upDt: Boolean
)
