/*
 * Route ids take the form "External/<name>", and each entry pairs its id with the string resource
 * that holds its URL.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav

import androidx.annotation.StringRes

object Routes {
    const val EXTERNAL = "External"
    enum class External(val id: String, @StringRes val urlRes: Int) {
        Error(id = "$EXTERNAL/Error", urlRes = R.string.external_url_error),
        ToS(id = "$EXTERNAL/ToS", urlRes = R.string.external_url_tos),
    }

}
