/*
 * Request body holding one required password, serialized under the key "password".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassWordChangeDto ( @Json(name = "password")
                               val password: String
)
