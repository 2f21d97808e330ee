/*
 * An immutable value holding one base URL string, compared field by field as a data class.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation

data class NetworkConfig(
    val baseUrl: String,
)
