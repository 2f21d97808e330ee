/*
 * Keeps nullable category, previous category, period, amount and update results on one shared
 * object, all unset until assigned.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.common

import android.app.Application

class GlobalApp : Application() {

    var ctgyResult: String? = null
    var ctgyOldResult: String? = null
    var periodResult: String? = null
    var amountResult: Int? = null
    var updResult: Boolean? = null

    companion object {
        private var sInstance: GlobalApp? = null

        /**
         * Builds the instance on the first call, then returns that same object on every later
         * call.
         */
        fun getInstance(): GlobalApp {
            if (sInstance == null) {
                sInstance = GlobalApp()
            }
            return sInstance!!
        }
    }
}
