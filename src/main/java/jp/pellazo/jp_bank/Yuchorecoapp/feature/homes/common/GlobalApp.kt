/*
 * Keeps mutable nullable result values on one shared instance that is created lazily. Every caller
 * of getInstance reads and writes the same fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import android.app.Application

/** 画面間で受け渡す結果値を保持する共有データ */
class GlobalApp: Application() {

    var ctgyResult: String? = null

    var ctgyOldResult: String? = null

    var periodResult: String? = null

    var amountResult: Double? = null

    var updResult: Boolean? = null

    companion object {
        private var instance: GlobalApp? = null

        fun getInstance(): GlobalApp {
            // The first call creates the instance, and later calls return that same one.
            if (instance == null) {
                instance = GlobalApp()
            }
            return instance!!
        }
    }
}
