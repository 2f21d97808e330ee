package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 除外ドメイン情報
 */
@JsonClass(generateAdapter = true)
class ProhibitedDomainsDto (
    @Json(name = "prohibited_domains")
    var prohibitedDomains: List<String> = emptyList(),
)
