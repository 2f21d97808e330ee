/*
 * An OkHttp Interceptor subtype with no members of its own; its companion names the constants
 * Basic, BasicUrlEncoded and Bearer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation

import okhttp3.Interceptor

interface AuthInterceptor : Interceptor {
    companion object {
        const val Basic = "Basic"
        const val BasicUrlEncoded = "BasicUrlEncoded"
        const val Bearer = "Bearer"
    }
}
