/*
 * Manages authentication and the per-user session settings for the app, implementing both the
 * repository and the token store interfaces. Login, OTP verification and password-reset calls go
 * to the remote APIs. Their token responses are serialized to JSON with moshi and saved in
 * userSessionDataStore. The shared tokenInfo flow is derived from those stored tokens and feeds
 * the access and refresh token getters and the expiry and scope checks. Most other members pass
 * settings straight through to the data store, and the two delete methods wipe the local database
 * and the data stores.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.dto.UserTermsOfServiceListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BasicUrlEncodedApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.StartPassWordResetDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TwoFactorVerificationRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.LoginData
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.RefreshTokenLoginData
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.TokenInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Because one instance serves as both AuthRepository and TokenStore, tokens written by the login
 * methods are the same ones read back through the TokenStore getters.
 */
class AuthManager @Inject constructor(
    internal val authApi: AuthApi,
    private val basicUrlEncodedApi: BasicUrlEncodedApi,
    internal val userSessionDataStore: UserSessionDataStore,
    private val refreshesDataStore: RefreshesDataStore,
    private val localDb: LocalDb,
    private val dispatchers: AppDispatchers,
) : AuthRepository, TokenStore {

    /**
     * Exposes the data store's session stream wrapped in AuthManagerSessionFlow, built once when
     * the manager is constructed.
     */
    override val session: Flow<UserSession> = AuthManagerSessionFlow(userSessionDataStore.session)

    /**
     * Built once from the serialized tokens and shared by every token getter and check below, so
     * they all read the same stored JSON.
     */
    private val tokenInfo: Flow<TokenInfo?> = AuthManagerTokenFlow(userSessionDataStore.serializedTokens, this)

    override fun getTokenInfo(): Flow<TokenInfo?> = tokenInfo

    override fun getPinCode(): Flow<PinCode> = AuthManagerPinCodeFlow(userSessionDataStore.pinCode)

    /**
     * Runs performLogin on the injected IO dispatcher; refreshToken also routes through this
     * method.
     */
    override suspend fun login(data: LoginData) = withContext(dispatchers.io) {
        performLogin(data)
    }

    override suspend fun loginRefresh(data: LoginData) = withContext(dispatchers.io) {
        performLoginRefresh(data)
    }

    /**
     * Tokens stored locally are not cleared here, so callers must clear them separately, for
     * example with clearToken or deleteDataStoreAll.
     */
    override suspend fun logout(forceClearSession: Boolean) {
        // A failure from the remote logout is swallowed only when forceClearSession is true;
        // otherwise it propagates to the caller.
        try {
            // When no token is stored, getAccessToken yields an empty string, and that empty
            // string is what gets sent.
            basicUrlEncodedApi.logout(getAccessToken())
        } catch (error: Throwable) {
            if (!forceClearSession) {
                throw error
            }
        }
    }

    override suspend fun sendOTP() {
        authApi.sendOTP()
    }

    override suspend fun verifyOTP(otp: String) {
        // The OTP response is stored as tokens in the same JSON format as storeToken, so tokenInfo
        // picks it up afterwards.
        authApi.verifyOTP(TwoFactorVerificationRequestDto(otp = otp)).also {
            userSessionDataStore.storeTokens(moshi.adapter(TokenResponseDto::class.java).toJson(it))
        }
    }

    /**
     * An empty refresh token means nothing is stored, so no request is made and the call simply
     * returns.
     */
    override suspend fun refreshToken() = withContext(dispatchers.io) {
        val refreshToken = getRefreshToken()
        if (refreshToken.isNotEmpty()) {
            login(RefreshTokenLoginData(refreshToken))
        }
    }

    override suspend fun clearToken() {
        withContext(dispatchers.io) {
            userSessionDataStore.clear()
        }
    }

    override suspend fun getAccessToken(): String = withContext(dispatchers.io) {
        // Takes only the first emitted value; a null TokenInfo or a null access token both give an
        // empty string.
        tokenInfo.firstOrNull()?.accessToken ?: ""
    }

    override suspend fun getRefreshToken(): String = withContext(dispatchers.io) {
        tokenInfo.firstOrNull()?.refreshToken ?: ""
    }

    /**
     * トークンの有効期限が現在日時より後かどうかをチェックする
     * @return true: 有効期限内, false: 期限切れまたはトークンなし
     */
    override suspend fun isTokenRequestRecent(): Boolean = withContext(Dispatchers.IO) {
        // A missing token or a missing expiry gives false. For example, an expiry of 10:00 checked
        // at 09:59 gives true, and checked at 10:00 gives false.
        val expiresAt = tokenInfo.firstOrNull()?.expiresAt
        expiresAt?.isAfter(ZonedDateTime.now()) ?: false
    }

    /**
     * A missing token gives false, because null == true is false.
     */
    override suspend fun isTokenScopeFull(): Boolean = tokenInfo.firstOrNull()?.isScopeFull() == true

    /**
     * Uses the same moshi adapter as verifyOTP and startPassWordReset, so every stored token
     * shares one JSON shape.
     */
    override suspend fun storeToken(token: TokenResponseDto) = withContext(dispatchers.io) {
        userSessionDataStore.storeTokens(moshi.adapter(TokenResponseDto::class.java).toJson(token))
    }

    override suspend fun setPinCode(code: PinCode) = withContext(dispatchers.io) {
        userSessionDataStore.setPinCode(code.value)
    }

    override suspend fun setNotification(state: String) {
        userSessionDataStore.setNotification(state)
    }

    override suspend fun setUid(uid: String) {
        userSessionDataStore.setUid(uid)
    }

    override suspend fun setBiometric(state: String) {
        userSessionDataStore.setBiometric(state)
    }

    override suspend fun setAddHomeLoan(state: String) {
        userSessionDataStore.setAddHomeLoan(state)
    }

    override suspend fun setRemoteConfigMessageId(id: String) {
        userSessionDataStore.setRemoteConfigId(id)
    }

    override suspend fun getWipScreen(): WipScreen {
        // The stored screen name is mapped back to a WipScreen, the counterpart of setWipScreen
        // storing screen.screenName.
        return WipScreen.from(userSessionDataStore.getWipScreen())
    }

    override suspend fun setWipScreen(screen: WipScreen) {
        userSessionDataStore.setWipScreen(screen.screenName)
    }

    override suspend fun getShouldNeverShowGuidance(): Boolean {
        return userSessionDataStore.getShouldNeverShowGuidance()
    }

    override suspend fun setShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        userSessionDataStore.setShouldNeverShowGuidance(shouldNeverShowGuidance)
    }

    override suspend fun getHowToChangeStartDate(): HowToChangeStartDate {
        // The stored id is turned back into an enum-like value by HowToChangeStartDate.fromId.
        val id = userSessionDataStore.getHowToChangeStartDate()
        return HowToChangeStartDate.fromId(id)
    }

    override suspend fun setHowToChangeStartDate(howToChange: HowToChangeStartDate) {
        userSessionDataStore.setHowToChangeStartDate(howToChange.id)
    }

    override suspend fun getAggregationStartDay(): Int {
        val value = userSessionDataStore.getAggregationStartDay()
        // The setter does not validate its input, so the getter falls back to 1 for anything
        // outside 1..31. A stored 0 or 32 reads back as 1, and 15 reads back as 15.
        return if (value in (1..31)) { value } else { 1 }
    }

    override suspend fun setAggregationStartDay(startDay: Int) {
        userSessionDataStore.setAggregationStartDay(startDay)
    }

    /**
     * 既読済みの利用規約バージョンの保存値を取得する
     * @return 既読済みの利用規約一覧
     */
    override suspend fun getConfirmedTermsOfVersion(): List<UserTermsOfService> {
        val confirmedTermsOfVersion =
            userSessionDataStore.getConfirmedTermsOfVersion().takeIf { it.isNotEmpty() }
        // Both a missing value and a JSON parse that returns null give an empty list.
        return confirmedTermsOfVersion?.let {
            moshi.adapter(UserTermsOfServiceListDto::class.java).fromJson(it)?.toModel()
        } ?: emptyList()
    }

    /**
     * 既読済みの利用規約バージョンの保存値を指定する
     * @param userTermsOfService 既読済みの利用規約一覧
     */
    override suspend fun setConfirmedTermsOfVersion(userTermsOfService: List<UserTermsOfService>) {
        // Writes the same DTO JSON that getConfirmedTermsOfVersion reads back.
        userSessionDataStore.setConfirmedTermsOfVersion(
            moshi.adapter(UserTermsOfServiceListDto::class.java).toJson(
                userTermsOfService.toDto()
            )
        )
    }

    override suspend fun getUnreadSetting(): UnreadSetting {
        // The stored id is mapped back to an UnreadSetting by fromId.
        val id = userSessionDataStore.getUnreadSetting()
        return UnreadSetting.fromId(id)
    }

    override suspend fun setUnreadSetting(setting: UnreadSetting) {
        userSessionDataStore.setUnreadSetting(setting.id)
    }

    override suspend fun getShowOutOfScopeOfAggregation(): Boolean {
        return userSessionDataStore.getShowOutOfScopeOfAggregation()
    }

    override suspend fun setShowOutOfScopeOfAggregation(showOutOfScope: Boolean) {
        return userSessionDataStore.setShowOutOfScopeOfAggregation(showOutOfScope)
    }

    /**
     * PINコードを取得する
     * @return PIN
     */
    override suspend fun getPinCodeString(): String = withContext(Dispatchers.IO) {
        userSessionDataStore.getPinCode()
    }

    override suspend fun getNotification(): String = withContext(Dispatchers.IO) {
        userSessionDataStore.getNotification()
    }

    override suspend fun startPassWordReset(email: String) = withContext(dispatchers.io) {
        // The password-reset response is stored as tokens in the same way as a login response,
        // replacing the current tokens.
        authApi.startPassWordReset(StartPassWordResetDto(email)).let {
            userSessionDataStore.storeTokens(moshi.adapter(TokenResponseDto::class.java).toJson(it))
        }
    }

    override suspend fun deleteDataAll() {
        // Clears only the local database tables; session settings and tokens stay until
        // deleteDataStoreAll runs.
        localDb.deleteNotificationDataAll()
        localDb.deleteRefreshesAccountGroupsAll()
        localDb.deleteFinancialDataAll()
    }

    override suspend fun deleteDataStoreAll() {
        // Clears the session data store with both clearForLogout and clear, then the refreshes
        // store; together with deleteDataAll this removes the stored user state.
        userSessionDataStore.clearForLogout()
        userSessionDataStore.clear()
        refreshesDataStore.clearRefreshes()
    }
}
