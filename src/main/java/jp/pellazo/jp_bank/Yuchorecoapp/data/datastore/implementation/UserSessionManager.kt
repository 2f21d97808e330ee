/*
 * Persists a user session in two places: a protobuf DataStore file holding tokens, pin code and
 * assorted settings, and shared preferences reached through encryptionUtils for the user record,
 * new mail and two-factor time. Tokens are encrypted with encryptionUtils before every write and
 * decrypted on every read, while all other proto fields pass through unchanged. Each setter
 * rewrites the whole proto through updateData with a builder copy of the current value, so
 * untouched fields keep their stored values. Each one-shot getter takes the first value of the
 * data flow, which waits until the file has been read.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.UserForPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The dataStore delegate keeps one DataStore per process for session.pb; DataStore allows only one
 * active instance per file.
 */
internal val Context.userSessionDataStore: DataStore<SessionProto> by dataStore(
    fileName = "session.pb",
    serializer = object : Serializer<SessionProto> {
        // Used when session.pb does not exist yet, so a fresh install reads a default session
        // rather than failing.
        override val defaultValue: SessionProto = SessionProto.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): SessionProto {
            // Any parse failure becomes a CorruptionException; with no corruption handler given to
            // the delegate, it reaches whoever collects data or calls updateData.
            try {
                return SessionProto.parseFrom(input)
            } catch (exception: Throwable) {
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        override suspend fun writeTo(token: SessionProto, output: OutputStream) {
            // Write failures are also reported as CorruptionException, so callers of updateData
            // see one exception type for both directions.
            try {
                token.writeTo(output)
            } catch (exception: Throwable) {
                throw CorruptionException("Cannot write proto.", exception)
            }
        }
    }
)

@Singleton
class UserSessionManager @Inject constructor(
    @ApplicationContext context: Context,
    internal val encryptionUtils: EncryptionUtils
) :
    UserSessionDataStore {

    // Every member reads and writes through this one instance, so DataStore runs their updates one
    // after another.
    private val dataStore: DataStore<SessionProto> = context.userSessionDataStore

    companion object {
        /**
         * Passed to every encryptData and decryptData call, so tokens written by storeTokens are
         * read back with the same value.
         */
        private const val TOKEN = "token"
    }

    // Each emission decrypts the stored tokens afresh and rebuilds the proto with the decrypted
    // text in place, leaving the file itself encrypted.
    override val session: Flow<SessionProto> = dataStore.data.map { session ->
        session.toBuilder()
            .setSerializedTokens(
                encryptionUtils.decryptData(
                    TOKEN,
                    session.serializedTokens
                )
            )
            .build()
    }

    override val serializedTokens: Flow<String> = dataStore.data.map { session ->
        encryptionUtils.decryptData(TOKEN, session.serializedTokens)
    }

    // Unlike the tokens, the pin code goes through no decryption step and is emitted as stored.
    override val pinCode: Flow<String> = dataStore.data.map { session ->
        session.pinCode
    }

    // The getter hides the null start value, so collectors see nothing until a user is read at
    // construction or inserted; it is declared before mutableUserFlow but only runs when called,
    // after construction.
    override val userFlow: Flow<UserForPreference>
        get() = mutableUserFlow.filterNotNull()
    // Seeded once at construction from shared preferences; later changes reach it only through
    // insertUser.
    private val mutableUserFlow = MutableStateFlow<UserForPreference?>(encryptionUtils.readUserBySharedPrefs())

    override suspend fun getSerializedTokens(): String {
        return dataStore.data.map { session ->
            encryptionUtils.decryptData(TOKEN, session.serializedTokens)
        }.first()
    }

    override suspend fun storeTokens(serializedToken: String) {
        // The token itself is never written to the log
        Timber.d("serializeToken stored")
        // Example: with any stored tokens, storeTokens("b") yields a proto equal to the old one
        // except serializedTokens, which now holds encryptData(TOKEN, "b").
        dataStore.updateData {
            return@updateData it.toBuilder()
                .setSerializedTokens(encryptionUtils.encryptData(TOKEN, serializedToken))
                .build()
        }
    }

    /**
     * One atomic update: only the tokens are cleared (the session holds no pin session, session
     * mode or juroku field). pinCode, uid, biometric and the other settings are kept.
     */
    override suspend fun clear() {
        dataStore.updateData {
            it.toBuilder().clearSerializedTokens().build()
        }
    }

    // Each field is cleared in its own update
    override suspend fun clearForLogout() {
        // Six fields are reset, tokens first; addHomeLoan, twoFactor, the guidance flag,
        // howToChangeStartDate, aggregationStartDay, the terms version, unreadSetting and
        // showOutOfScopeOfAggregation survive logout, as does the shared-preferences user, which
        // deleteUser removes.
        dataStore.updateData { it.toBuilder().clearSerializedTokens().build() }
        dataStore.updateData { it.toBuilder().clearPinCode().build() }
        dataStore.updateData { it.toBuilder().clearNotification().build() }
        dataStore.updateData { it.toBuilder().clearUid().build() }
        dataStore.updateData { it.toBuilder().clearRemoteConfigId().build() }
        dataStore.updateData { it.toBuilder().clearBiometric().build() }
    }

    override suspend fun setPinCode(code: String) {
        dataStore.updateData { it.toBuilder().setPinCode(code).build() }
    }

    override suspend fun getPinCode(): String {
        return dataStore.data.map {
            it.pinCode
        }.first()
    }

    override suspend fun insertUser(userForPreference: UserForPreference) {
        // Written to storage before the flow emits, so a collector that reacts by calling getUser
        // reads the new user.
        encryptionUtils.writeUserToSharedPrefs(userForPreference)
        mutableUserFlow.emit(userForPreference)
    }

    override suspend fun getUser(): UserForPreference? {
        // Reads storage directly rather than mutableUserFlow, so it can return null where userFlow
        // stays silent.
        return encryptionUtils.readUserBySharedPrefs()
    }

    override suspend fun insertNewMail(newMail: String) {
        encryptionUtils.writeNewMailToSharedPrefs(newMail)
    }

    override suspend fun getNewMail(): String {
        return encryptionUtils.readNewMailBySharedPrefs()
    }

    override suspend fun insertTwoFactorTime(time: Int) {
        encryptionUtils.writeTwoFactorTimeToSharedPrefs(time)
    }

    override suspend fun getTwoFactorTime(): Int {
        return encryptionUtils.readTwoFactorTimeBySharedPrefs()
    }

    override suspend fun deleteUser() {
        // Only shared preferences are cleared here; nothing is emitted to mutableUserFlow.
        encryptionUtils.deleteSharedPrefs()
    }

    override suspend fun getNotification(): String {
        return dataStore.data.map {
            it.notification
        }.first()
    }

    override suspend fun setNotification(state: String) {
        dataStore.updateData {
            it.toBuilder().setNotification(state).build()
        }
    }

    override suspend fun getUid(): String {
        return dataStore.data.map {
            it.uid
        }.first()
    }

    override suspend fun setUid(uid: String) {
        dataStore.updateData {
            it.toBuilder().setUid(uid).build()
        }
    }

    override suspend fun getRemoteConfigId(): String {
        return dataStore.data.map {
            it.remoteConfigId
        }.first()
    }

    override suspend fun setRemoteConfigId(id: String) {
        dataStore.updateData {
            it.toBuilder().setRemoteConfigId(id).build()
        }
    }

    override suspend fun getBiometric(): String {
        return dataStore.data.map {
            it.biometric
        }.first()
    }

    override suspend fun setBiometric(state: String) {
        dataStore.updateData {
            it.toBuilder().setBiometric(state).build()
        }
    }

    override suspend fun setAddHomeLoan(state: String) {
        dataStore.updateData {
            it.toBuilder().setAddHomeLoan(state).build()
        }
    }

    override suspend fun getWipScreen(): String {
        // Backed by the proto's twoFactor field, which setWipScreen writes; insertTwoFactorTime is
        // separate and goes to shared preferences.
        return dataStore.data.map {
            it.twoFactor
        }.first()
    }
    override suspend fun setWipScreen(screen: String) {
        dataStore.updateData {
            it.toBuilder().setTwoFactor(screen).build()
        }
    }

    override suspend fun getShouldNeverShowGuidance(): Boolean {
        // Reads the proto's V2 field, the same one the setter below writes.
        return dataStore.data.map { it.shouldNeverShowGuidanceV2 }.first()
    }
    override suspend fun setShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        dataStore.updateData {
            it.toBuilder().setShouldNeverShowGuidanceV2(shouldNeverShowGuidance).build()
        }
    }

    override suspend fun getHowToChangeStartDate(): String {
        return dataStore.data.map { it.howToChangeStartDate }.first()
    }
    override suspend fun setHowToChangeStartDate(howToChange: String) {
        dataStore.updateData {
            it.toBuilder().setHowToChangeStartDate(howToChange).build()
        }
    }

    override suspend fun getAggregationStartDay(): Int {
        return dataStore.data.map { it.aggregationStartDay }.first()
    }
    // The day is stored as given; no range is checked here.
    override suspend fun setAggregationStartDay(startDay: Int) {
        dataStore.updateData {
            it.toBuilder().setAggregationStartDay(startDay).build()
        }
    }

    override suspend fun getConfirmedTermsOfVersion(): String {
        return dataStore.data.map { it.termsOfServiceVersion }.first()
    }
    override suspend fun setConfirmedTermsOfVersion(version: String) {
        dataStore.updateData {
            it.toBuilder().setTermsOfServiceVersion(version).build()
        }
    }

    override suspend fun getUnreadSetting(): String {
        return dataStore.data.map { it.unreadSetting }.first()
    }

    override suspend fun setUnreadSetting(setting: String) {
        dataStore.updateData {
            it.toBuilder().setUnreadSetting(setting).build()
        }
    }

    override suspend fun getShowOutOfScopeOfAggregation(): Boolean {
        return dataStore.data.map { it.showOutOfScopeOfAggregation }.first()
    }

    override suspend fun setShowOutOfScopeOfAggregation(showOutOfScope: Boolean) {
        dataStore.updateData {
            it.toBuilder().setShowOutOfScopeOfAggregation(showOutOfScope).build()
        }
    }
}
