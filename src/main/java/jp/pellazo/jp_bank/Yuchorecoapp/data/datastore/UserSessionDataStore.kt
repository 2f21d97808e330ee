/*
 * Contract for the stored user session. The PIN, the serialized tokens, the user record and the
 * whole SessionProto can be observed as Flows, while single fields are read and written through
 * suspending getters and setters. Many values are raw strings, such as the biometric, notification
 * and add-home-loan states, and mapToUserSession in Mapper.kt turns these into booleans. Two reset
 * operations exist, clear and clearForLogout.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.UserForPreference

import kotlinx.coroutines.flow.Flow

interface UserSessionDataStore {
    val pinCode: Flow<String>
    val serializedTokens: Flow<String>

    val userFlow: Flow<UserForPreference>

    suspend fun storeTokens(serializedToken: String)
    suspend fun clear()

    /**
     * Emits the proto that mapToUserSession converts into a UserSession.
     */
    val session: Flow<SessionProto>
    suspend fun setPinCode(code: String)
    suspend fun getPinCode(): String
    /**
     * This getter is nullable, unlike the serializedTokens flow, which emits a non-null String.
     */
    suspend fun getSerializedTokens(): String?
    suspend fun getBiometric(): String
    suspend fun getNotification(): String
    suspend fun getUnreadSetting(): String
    suspend fun getAggregationStartDay(): Int
    suspend fun getHowToChangeStartDate(): String
    suspend fun setAggregationStartDay(startDay: Int)
    suspend fun setHowToChangeStartDate(howToChange: String)
    suspend fun insertTwoFactorTime(time: Int)
    suspend fun getTwoFactorTime(): Int
    suspend fun setWipScreen(screen: String)
    suspend fun getWipScreen(): String
    suspend fun getNewMail(): String?
    suspend fun insertNewMail(newMail: String)

    suspend fun getUid(): String?
    suspend fun setUid(uid: String)
    suspend fun getRemoteConfigId(): String?
    suspend fun setRemoteConfigId(id: String)
    suspend fun setConfirmedTermsOfVersion(version: String)
    suspend fun getConfirmedTermsOfVersion(): String
    suspend fun setNotification(state: String)
    suspend fun setBiometric(state: String)
    suspend fun setAddHomeLoan(state: String)
    suspend fun clearForLogout()
    suspend fun getUser(): UserForPreference?
    suspend fun deleteUser()
    suspend fun insertUser(userForPreference: UserForPreference)
    suspend fun setUnreadSetting(setting: String)
    suspend fun setShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean)
    suspend fun setShowOutOfScopeOfAggregation(showOutOfScope: Boolean)
    suspend fun getShouldNeverShowGuidance(): Boolean
    suspend fun getShowOutOfScopeOfAggregation(): Boolean
}
