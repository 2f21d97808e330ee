/*
 * Runtime-retained annotation that tags an element with its ApiId, so reflection can read it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.api

@Retention(AnnotationRetention.RUNTIME)
annotation class Api(val apiId: ApiId)
