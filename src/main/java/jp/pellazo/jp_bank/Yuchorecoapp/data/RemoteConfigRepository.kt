/*
 * Contract for one-shot suspend reads of configuration values. getHolidayList and getGuidanceList
 * return non-null values, while every other getter may return null and needs a null check.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppVersion
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

interface RemoteConfigRepository {

    suspend fun getHolidayList(): HolidayList

    /**
     * SettingUrls and SettingUrlsInfo come from separate getters, and each may be null
     * independently of the other.
     */
    suspend fun getSettingUrls(): SettingUrls?

    suspend fun getSettingUrlsInfo(): SettingUrlsInfo?

    suspend fun fetchMaintenanceMessage(): MaintenanceMessageList?

    suspend fun fetchProhibitedDomains(): ProhibitedDomain?

    suspend fun getAppVersion(): AppVersion?

    suspend fun getGuidanceList(): List<Guidance>

    suspend fun getAppReview(): AppReview?


    suspend fun getTermsOfService(): TermsOfService?

}
