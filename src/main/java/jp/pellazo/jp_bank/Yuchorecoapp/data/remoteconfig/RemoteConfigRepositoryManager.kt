/*
 * Reads app settings from Firebase Remote Config for the repository interface. Each getter takes
 * the string under one ConfigKey, decodes it as JSON into a DTO with the shared Moshi instance,
 * and maps it to a domain model. Most getters go through getJsonConfig, while the app version goes
 * through a separate helper. No state is kept between calls, so every call reads the config again.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppReviewDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.ConfigKey
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.GuidanceListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.HolidayListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.MaintenanceMessageListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingUrlListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.TermsOfServiceDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppVersion
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

import kotlinx.coroutines.withContext
import com.squareup.moshi.adapter
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

class RemoteConfigRepositoryManager @Inject constructor(
  private val dispatchers: AppDispatchers
) : RemoteConfigRepository {

  override suspend fun getGuidanceList(): List<Guidance> {
    // If the chain yields null, this returns an empty list rather than null, so callers can
    // iterate without a null check.
    return getJsonConfig<GuidanceListDto>(ConfigKey.GUIDANCE.key)?.toModel()?: listOf()
  }

  override suspend fun getHolidayList(): HolidayList {
    // If the chain yields null, this returns a HolidayList with an empty map, so it never returns
    // null.
    return getJsonConfig<HolidayListDto>(ConfigKey.HOLIDAY.key)?.toModel()?: HolidayList(mapOf())
  }

  override suspend fun getAppVersion(): AppVersion? {
    // Fetches and activates first, and decodes the Moshi DTO with Moshi.
    return getAppVersionJsonConfig(Firebase.remoteConfig, ConfigKey.APP_VERSION.key)?.toModel()
  }

  override suspend fun getTermsOfService(): TermsOfService? {
    return getJsonConfig<TermsOfServiceDto>(ConfigKey.TERMS_OF_SERVICE.key)?.toModel()
  }

  override suspend fun getSettingUrls(): SettingUrls? {
    return getJsonConfig<SettingUrlListDto>(ConfigKey.SETTING_URL.key)?.toModel()
  }
  /**
   * Reads the same key into the same DTO as getSettingUrls but maps it to a different model. Each
   * of the two calls reads and decodes the value separately.
   */
  override suspend fun getSettingUrlsInfo(): SettingUrlsInfo? {
    return getJsonConfig<SettingUrlListDto>(ConfigKey.SETTING_URL.key)?.toSettingUrlsInfoModel()
  }

  override suspend fun getAppReview(): AppReview? {
    return getJsonConfig<AppReviewDto>(ConfigKey.APP_REVIEW.key)?.toModel()
  }

  override suspend fun fetchProhibitedDomains(): ProhibitedDomain? {
    // An empty decoded list is treated the same as no value. For example, [] gives null, while a
    // two-entry list gives a ProhibitedDomain holding both entries.
    getJsonConfig<List<String>>(ConfigKey.PROHIBITED_DOMAINS.key)?.let {
      return if (it.isEmpty()) {
        null
      } else {
        ProhibitedDomain(prohibitedDomains = it)
      }
    }
    return null
  }

  override suspend fun fetchMaintenanceMessage(): MaintenanceMessageList? {
    return getJsonConfig<MaintenanceMessageListDto>(ConfigKey.NOTIFICATIONS.key)?.toModel()
  }

  /**
   * Decodes the Remote Config string under key as JSON into T with the app's Moshi, which the DTOs
   * are written for. A malformed value throws to the caller and is never turned into null. T is
   * reified so the decoder is chosen from the call site's type.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private suspend inline fun <reified T> getJsonConfig(key: String, default: Int? = null): T {
    val remoteConfig = Firebase.remoteConfig

    // A zero interval removes fetch throttling, and it is set again on every call. This method
    // itself only reads the active value and never starts a fetch.
    remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
      minimumFetchIntervalInSeconds = 0
    })

    // setDefaultsAsync takes this value as an XML defaults resource id. None of the getters here
    // pass one, so they skip this step.
    default?.let {
      remoteConfig.setDefaultsAsync(default)
    }

    // Reading and parsing run on the io dispatcher, which keeps JSON decoding off the caller's
    // dispatcher.
    return withContext(dispatchers.io) {
      moshi.adapter<T>().fromJson(remoteConfig.getString(key)) as T
    }
  }

}
