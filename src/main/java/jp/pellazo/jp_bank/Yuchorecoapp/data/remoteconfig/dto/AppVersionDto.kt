/*
 * Wraps the single app_version_for_android object that holds the Android version details.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class AppVersionDto(
    @Json(name = "app_version_for_android") val appVersionForAndroid: AppVersionDetailDto,
)
