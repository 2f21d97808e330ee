package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.TokenInfo
import kotlinx.coroutines.flow.Flow

/**
 * Local session store: tokens plus per-user settings and screen state.
 */
interface TokenStore {
    /**
     * Persists the whole token response; read back through getAccessToken, getRefreshToken and
     * getTokenInfo.
     */
    suspend fun storeToken(token: TokenResponseDto)

    /**
     * Null when no token is stored.
     */
    suspend fun getAccessToken(): String?

    suspend fun getRefreshToken(): String?

    fun getTokenInfo(): Flow<TokenInfo?>

    /**
     * Accepted terms versions, replaced as a whole by setConfirmedTermsOfVersion.
     */
    suspend fun getConfirmedTermsOfVersion():List<UserTermsOfService>

    suspend fun getShouldNeverShowGuidance():Boolean

    suspend fun setShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean)

    /**
     * Token state checks; implementations decide what counts as full scope or recent.
     */
    suspend fun isTokenScopeFull(): Boolean

    suspend fun isTokenRequestRecent(): Boolean

    /**
     * Asks the implementation to renew the stored token.
     */
    suspend fun refreshToken()

    /**
     * Removes the stored tokens.
     */
    suspend fun clearToken()


    suspend fun setConfirmedTermsOfVersion(userTermsOfService: List<UserTermsOfService>)

    suspend fun setUid(uid: String)

    suspend fun setPinCode(code: PinCode)

    suspend fun setBiometric(state: String)

    suspend fun setNotification(state: String)

    suspend fun setAddHomeLoan(state: String)

    suspend fun setRemoteConfigMessageId(id: String)

    /**
     * Flow, unlike most getters here, so observers see PIN changes.
     */
    fun getPinCode(): Flow<PinCode>

    /**
     * Null when no start day has been set.
     */
    suspend fun getAggregationStartDay(): Int?

    suspend fun setAggregationStartDay(startDay: Int)

    suspend fun setHowToChangeStartDate(howToChange: HowToChangeStartDate)

   suspend fun getHowToChangeStartDate(): HowToChangeStartDate

    suspend fun setShowOutOfScopeOfAggregation(showOutOfScope: Boolean)

    suspend fun getShowOutOfScopeOfAggregation(): Boolean

    suspend fun setWipScreen(screen: WipScreen)
     suspend fun getWipScreen(): WipScreen

     suspend fun getUnreadSetting(): UnreadSetting

     suspend fun setUnreadSetting(setting:UnreadSetting)


}
