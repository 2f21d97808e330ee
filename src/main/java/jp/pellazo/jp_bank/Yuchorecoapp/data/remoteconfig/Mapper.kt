/*
 * Turns remote-config DTOs into the app's model objects through extension functions, and none of
 * them keeps any state of its own. Most copy fields one for one. A few also filter, parse or pick
 * values: guidance entries with unknown ids are dropped, holiday strings are parsed and grouped by
 * year, and the terms update date is split into year, month and day. Setting URLs are picked out
 * of the terms list by id. The review conversion is built from four nested conversions in this
 * file, chosen by the receiver type of each nested DTO.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppReviewDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppVersionDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.DialogFlagsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.DialogThresholdsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.GuidanceListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.HolidayListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.MaintenanceMessageListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.ProhibitedDomainsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.ScreenOperationPointsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingPointsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingUrlListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.TermsOfServiceDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppVersion
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.DialogFlags
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.DialogThresholds
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceType
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Holiday
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ScreenOperationPoints
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingPoints
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Tos
import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.DataUrlInfo
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

/**
 * [GuidanceListDto] を [Guidance] に変換
 *
 * @receiver [GuidanceListDto]
 * @return [Guidance]
 */
fun GuidanceListDto.toModel(): List<Guidance> {
    // mapNotNull keeps the order of the remote list but drops any entry whose id
    // GuidanceType.fromId cannot resolve, so an unknown guidance type never reaches the UI.
    return this.guidanceList.mapNotNull { dto ->

        val type = GuidanceType.fromId(dto.id) ?: return@mapNotNull null

        // The remote text marks line breaks with the two-character sequence "¥n", which is
        // replaced by a real newline here; for example "A¥nB" becomes two lines.
        Guidance(
            id = type,
            backgroundColor = dto.backgroundColor,
            fontWeight = dto.fontWeight,
            text = dto.text.replace("¥n", "\n"),
            textColor = dto.textColor,
            urlText = dto.urlText,
            url = dto.url
        )
    }
}

/**
 * 文字列を日付データに変換
 *
 * @param this@toHoliday 文字列(yyyy/MM/dd)
 * @return [Holiday] 失敗時はnullを返す
 */
private fun String.toHoliday(): Holiday? {
    return try {
        // Destructuring reads only the first three parts, so extra parts are ignored. "1/2/3"
        // gives year 1, month 2 and day 3. Fewer than three parts make component3 throw
        // IndexOutOfBoundsException, and a non-numeric part makes toInt throw
        // NumberFormatException.
        val (year, month, day) = this.split("/").map { it.toInt() }
        Holiday(year, month, day)
    } catch (e: NumberFormatException) {
        // A malformed string is turned into null so the caller can skip it instead of failing the
        // whole list. Exceptions other than these two are not caught here.
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }

}

/**
 * [HolidayListDto] を [HolidayList] に変換
 *
 * @receiver [HolidayListDto]
 * @return [HolidayList]
 */
fun HolidayListDto.toModel(): HolidayList {
    // Strings that cannot be parsed are dropped silently. The rest are grouped into a map from
    // year to that year's holidays, keeping input order within each year. An empty dates list
    // gives an empty map.
    return HolidayList(
        this.dates
            .mapNotNull { it.toHoliday() }
            .groupBy(Holiday::year)
    )
}

/**
 * [TermsOfServiceDto]を[TermsOfService]に変換
 */

fun TermsOfServiceDto.toModel(): TermsOfService {
    // The update date is read as its string form and sliced by position. Characters 0–3 give the
    // year, 4–5 the month and 6–7 the day. A string shorter than eight characters throws
    // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. Neither is
    // caught.
    val updateDateStr = this.version.updateDate.toString()
    val year = updateDateStr.substring(0, 4).toInt()
    val month = updateDateStr.substring(4, 6).toInt()
    val day = updateDateStr.substring(6, 8).toInt()
    // Despite the variable name, the update date is passed on unchanged. Only year, month and day
    // are derived from it.
    val formattedUpdateDate = this.version.updateDate
    return TermsOfService(formattedUpdateDate, year, month, day)
}

/**
 * [SettingUrlListDto]をURL情報として保持している[SettingUrls]に変換
 */
fun SettingUrlListDto.toModel(): SettingUrls {
    // Each terms-related URL comes from the first tos entry whose id matches the Tos constant. If
    // no entry matches, the URL is null; if ids repeat, the first entry wins. A missing faq also
    // gives null.
    return SettingUrls(
        faq = this.faq?.url,
        termsOfService = this.tos.firstOrNull { it.id == Tos.TERMS_OF_SERVICE.id }?.url,
        privacyPolicy = this.tos.firstOrNull { it.id == Tos.PRIVACY_POLICY.id }?.url,
        license = this.tos.firstOrNull { it.id == Tos.LICENSE.id }?.url,
        chatBot = this.chatBotUrl
    )
}

/**
 * [SettingUrlListDto]を[SettingUrlsInfo]に変換
 *
 * @receiver [SettingUrlListDto]
 * @return [SettingUrlsInfo]
 */
fun SettingUrlListDto.toSettingUrlsInfoModel(): SettingUrlsInfo {
    // Unlike toModel, this keeps every tos entry, in order, with its id and title, instead of
    // picking three URLs by id.
    return SettingUrlsInfo(
        faq = this.faq?.let {
            DataUrlInfo(
                id = it.id,
                title = it.title,
                url = it.url
            )
        },
        tos = this.tos.map {
            DataUrlInfo(
                id = it.id,
                title = it.title,
                url = it.url
            )
        },
        chatBotUrl = this.chatBotUrl
    )
}

/**
 * [AppVersionDto]を[AppVersion]に変換
 *
 * @receiver [AppVersionDto]
 * @return [AppVersion]
 */
fun AppVersionDto.toModel(): AppVersion {
    // Only the Android entry of the DTO is read. Its supported and latest values are wrapped in
    // Version, while supportedDate is passed through unchanged.
    return AppVersion(
        supported = Version(this.appVersionForAndroid.supported),
        latest = Version(this.appVersionForAndroid.latest),
        supportedDate = this.appVersionForAndroid.supportedDate
    )
}

/**
 * [AppReviewDto]を[AppReview]に変換
 *
 * @receiver [AppReviewDto]
 * @return [AppReview]
 */
fun AppReviewDto.toModel(): AppReview {
    // Each nested DTO is converted by the matching toModel in this file; screenPointsClearInterval
    // is copied as is.
    return AppReview(
        dialogFlags = this.dialogFlags.toModel(),
        dialogThresholds = this.dialogThresholds.toModel(),
        screenOperationPoints = this.screenOperationPoints.toModel(),
        settingPoints=this.settingPoints.toModel(),
        screenPointsClearInterval = this.screenPointsClearInterval
    )
}

/**
 * [DialogFlagsDto]を[DialogFlags]に変換
 *
 * @receiver [DialogFlagsDto]
 * @return [DialogFlags]
 */
fun DialogFlagsDto.toModel(): DialogFlags {
    // A field-for-field copy with no defaults or checks, so the model gets exactly the remote
    // values.
    return DialogFlags(
        monthlyUsageOverrun = this.monthlyUsageOverrun,
        totalPointsAchieved = this.totalPointsAchieved,
        accountRegistrationDays = this.accountRegistrationDays,
        dialogDisplayDays = this.dialogDisplayDays,
        evaluationDialog = this.evaluationDialog,
        financialServiceUpdateFailure = this.financialServiceUpdateFailure
    )
}

/**
 * [DialogThresholdsDto]を[DialogThresholds]に変換
 *
 * @receiver [DialogThresholdsDto]
 * @return [DialogThresholds]
 */
fun DialogThresholdsDto.toModel(): DialogThresholds {
    return DialogThresholds(
        accountRegistrationDays = this.accountRegistrationDays,
        appUsageDays = this.appUsageDays,
        dialogDisplayPoints = this.dialogDisplayPoints,
        dialogDisplayDays = this.dialogDisplayDays
    )
}

/**
 * [ScreenOperationPointsDto]を[ScreenOperationPoints]に変換
 *
 * @receiver [ScreenOperationPointsDto]
 * @return [ScreenOperationPoints]
 */
fun ScreenOperationPointsDto.toModel(): ScreenOperationPoints {
    return ScreenOperationPoints(
        home = this.home,
        accountDetails = this.accountDetails,
        monthlyCategoryExpense = this.monthlyCategoryExpense,
        monthlyExpenseDetails = this.monthlyExpenseDetails,
        categoryExpenseDetails = this.categoryExpenseDetails
    )
}

/**
 * [SettingPointsDto]を[SettingPoints]に変換
 *
 * @receiver [SettingPointsDto]
 * @return [SettingPoints]
 */
fun SettingPointsDto.toModel(): SettingPoints {
    return SettingPoints(
        financialServiceIntegration = this.financialServiceIntegration,
        notificationSetting = this.notificationSetting
    )
}

/**
 * [ProhibitedDomainsDto]を[ProhibitedDomain]に変換
 *
 * @receiver [ProhibitedDomainsDto]
 * @return [ProhibitedDomain]
 */
fun ProhibitedDomainsDto.toModel(): ProhibitedDomain {
    // The domain collection is passed through as is, with no filtering or normalisation.
    return ProhibitedDomain(
        prohibitedDomains = this.prohibitedDomains
    )
}

/**
 * [MaintenanceMessageListDto]を[MaintenanceMessageList]に変換
 *
 * @receiver [MaintenanceMessageListDto]
 * @return [MaintenanceMessageList]
 */
fun MaintenanceMessageListDto.toModel(): MaintenanceMessageList {
    // A null notifications list stays null in the model and is not replaced by an empty list. An
    // empty list maps to an empty list, and each message is copied field for field.
    return MaintenanceMessageList(
        notifications = this.notifications?.map { dto ->
            MaintenanceMessage(
                id = dto.id,
                title = dto.title,
                subtitle = dto.subtitle,
                body = dto.body,
                icon = dto.icon,
                from = dto.from,
                to = dto.to
            )
        }
    )
}
