/*
 * Converts the stored session proto, token responses and terms-of-service DTOs into domain models,
 * and turns terms-of-service models back into their list DTO. Session flags are derived by
 * comparing stored strings, and the aggregation start day is checked against the private period
 * range at the bottom of the file.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.core.time.ZonedDateTimeUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.dto.UserTermsOfServiceDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.dto.UserTermsOfServiceListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.TokenInfo

/**
 * Flags come from string checks: a PIN of length 2 to 6 counts as authenticated, addHomeLoan is
 * true unless it is exactly "disable" (so an empty value gives true), and an aggregationStartDay
 * outside 1..31, such as 0 or 32, becomes 1.
 */
fun SessionProto.mapToUserSession() = UserSession(
    pinCode = PinCode.fromPinCode(pinCode),
    isAuthenticated = pinCode.length in 2..6,
    hasToken = serializedTokens.isNotEmpty(),
    isNotification = notification.isNotEmpty(),
    hasNotificationSign = notification == "withSign",
    isBiometric = biometric == "enable",
    isAddHomeLoan = addHomeLoan != "disable",
    hasUid = uid.isNotEmpty(),
    hasTransaction = uid == "withTransaction",
    aggregationStartDay = if (aggregationStartDay in period) aggregationStartDay else 1,
    howToChangeStartDate = HowToChangeStartDate.fromId(howToChangeStartDate),
    remoteConfigMessageId = remoteConfigId,
    wipScreen = WipScreen.from(twoFactor),
)

fun TokenResponseDto.toModel(): TokenInfo {
    // A null conversion result stops the mapping with an exception rather than building a token
    // with no creation time.
    val createdAt = ZonedDateTimeUtils.zonedDateTimeFromEpochSecond(this.createdAt)
        ?: throw Exception("Invalid createdAt in the Token Response")
    // expiresAt is createdAt plus expiresIn seconds; for example, an expiresIn of 3600 gives a
    // time one hour after createdAt.
    return TokenInfo(
        accessToken = accessToken,
        expiresAt = createdAt.plusSeconds(expiresIn),
        refreshToken = refreshToken,
        scope = scope,
        createdAt = createdAt
    )
}

fun UserTermsOfServiceListDto.toModel(): List<UserTermsOfService> {
    return entities.map {
        UserTermsOfService(
            version = it.version,
            hashedUserId = it.hashedUserId
        )
    }
}

fun List<UserTermsOfService>.toDto(): UserTermsOfServiceListDto {
    return UserTermsOfServiceListDto(
        entities = this.map {
            UserTermsOfServiceDto(
                version = it.version,
                hashedUserId = it.hashedUserId
            )
        }
    )
}

private val period = 1..31
