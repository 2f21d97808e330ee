/*
 * Implements UserRepository by pairing calls through UserApi and AuthApi with local state held in
 * a local database and two DataStores. Sign-up, sync and email OTP confirmation convert the
 * response's data into a preference model and write it to the user session store.
 * getUserForPreference and getUserFlowForPreference read that same store back as User models,
 * while getUser reads the local database instead. Many calls switch to the injected IO dispatcher.
 * Prohibited domains are kept as JSON strings under a key chosen by the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.user

import com.squareup.moshi.JsonAdapter
import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ProhibitedDomainsDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.UserApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.PassWordChangeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.StartEmailChangeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UpdateOtpCodeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UpdateOtpCodeEmailChangeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UpdatePassWordResetDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserSignUpRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomainForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber

class UserRepositoryManager @Inject constructor(
    private val localDb: LocalDb,
    private val userApi: UserApi,
    private val authApi: AuthApi,
    private val userSessionDataStore: UserSessionDataStore,
    private val prohibitedDomainsDataStore: ProhibitedDomainsDataStore,
    private val dispatchers: AppDispatchers
) : UserRepository {
    /**
     * Writes the server's user into the session store, the same store that getUserForPreference
     * and getUserFlowForPreference read from.
     */
    override suspend fun syncUser() {
        withContext(dispatchers.io) {
            userSessionDataStore.insertUser(
                userApi.getUser().data.toModelForPreference()
            )
        }
    }

    /**
     * A null row maps to a null User and is emitted, unlike getUserFlowForPreference, which drops
     * nulls.
     */
    override fun getUser(): Flow<User?> = localDb.getUser().map { it?.toModel() }
    override suspend fun deleteUserForPreference() {
        withContext(dispatchers.io) {
            userSessionDataStore.deleteUser()
        }
    }
    /**
     * Returns null when nothing is stored under the key. Otherwise toProhibitedDomains gets the
     * stored object both as its receiver and as its argument.
     */
    override suspend fun readProhibitedDomains(key: String): ProhibitedDomain? {
        return prohibitedDomainsDataStore.readProhibitedDomains(key = key)?.let { it.toProhibitedDomains(it) }
    }
    /**
     * Stores the JSON form under key, so readProhibitedDomains with the same key can turn it back
     * into a ProhibitedDomain.
     */
    override suspend fun storeProhibitedDomains(key: String, prohibitedDomain: ProhibitedDomain) {
        prohibitedDomainsDataStore.writeProhibitedDomains(
            prohibitedDomainForPreference = ProhibitedDomainForPreference(
                key = key,
                prohibitedDomainsJson = prohibitedDomain.toJson(prohibitedDomain)
            )
        )
    }
    /**
     * ZonedDateTime.now() is taken at each read and passed to toModel, so no time is cached
     * between calls.
     */
    override suspend fun getUserForPreference(): User? {
        return withContext(dispatchers.io) {
            userSessionDataStore.getUser()?.toModel(ZonedDateTime.now())
        }
    }
    /**
     * mapNotNull skips emissions where no user is stored or toModel returns null, so collectors
     * never receive null despite the nullable type. The time is taken once per emission.
     */
    override fun getUserFlowForPreference(): Flow<User?> =
        userSessionDataStore.userFlow.mapNotNull { it?.toModel(ZonedDateTime.now()) }

    override suspend fun insertNewMail(newMail: String) {
        userSessionDataStore.insertNewMail(newMail = newMail)
    }
    /**
     * The result is null when no new mail has been stored through insertNewMail.
     */
    override suspend fun getNewMail(): String? {
        return withContext(dispatchers.io) {
            userSessionDataStore.getNewMail()
        }
    }
    override suspend fun insertTwoFactorTime(time: Int) {
        userSessionDataStore.insertTwoFactorTime(time = time)
    }
    override suspend fun getTwoFactorTime(): Int {
        return withContext(dispatchers.io) {
            userSessionDataStore.getTwoFactorTime()
        }
    }
    /**
     * Deletes only on the server. The session store and local database are cleared separately
     * through deleteUserForPreference and deleteUserData.
     */
    override suspend fun deleteUser() {
        withContext(dispatchers.io) {
            userApi.deleteUser()
        }
    }

    /**
     * ids is handled as a single id and wrapped in a one-element list for localDb.deleteUserData.
     */
    override suspend fun deleteUserData(ids: String) {
        Timber.d("Got Log / deleteUserData()")
        val deleteIds = mutableListOf<String>()
        // The mapped flow is never collected, so only the given id is deleted
        localDb.getUser().map { user ->
            user?.id?.let { deleteIds.add(it) }
        }
        deleteIds.add(ids)
        localDb.deleteUserData(deleteIds)
    }

    override suspend fun signUpUser(
        email: String,
        password: String
    ) {
        withContext(dispatchers.io) {
            // The response's user data becomes the session user, so after sign-up
            // getUserForPreference returns the new account.
            val response = authApi.signUpUser(
                UserSignUpRequestDto(
                    email = email,
                    password = password
                )
            )
            userSessionDataStore.insertUser(
                userForPreference = response.data.toModelForPreference()
            )
        }
    }

    override suspend fun restartOtpCode() {
        withContext(dispatchers.io) {
            userApi.restartOtpCode()
        }
    }

    /**
     * This runs on the caller's dispatcher rather than dispatchers.io.
     */
    override suspend fun updateOtpCode(otpCode: String) {
        val response = userApi.updateOtpCode(
            UpdateOtpCodeDto(
                otp_code = otpCode
            )
        )
        // The response is serialized again with the shared moshi instance, and the resulting JSON
        // string is what storeTokens receives.
        val moshiAdapter: JsonAdapter<TokenResponseDto> =
            moshi.adapter(TokenResponseDto::class.java)
        val json = moshiAdapter.toJson(response)
        userSessionDataStore.storeTokens(json)
    }

    /**
     * Only sends the request. No local state changes, and the same holds for updatePassWordChange,
     * which sends a password-only body to a different endpoint.
     */
    override suspend fun passWordChange(password: String) {
        withContext(dispatchers.io) {
            userApi.passWordChange(
                PassWordChangeDto(
                    password = password
                )
            )
        }
    }

    /**
     * resetCode is passed through unchanged in the DTO. Nothing is stored locally until
     * updateEmailOtpCode succeeds.
     */
    override suspend fun startEmailChange(email: String, resetCode: Boolean) {
        withContext(dispatchers.io) {
            userApi.startEmailChange(
                StartEmailChangeDto(
                    email = email,
                    resetCode = resetCode
                )
            )
        }
    }

    /**
     * Unlike updateOtpCode, this stores the returned user data rather than tokens, replacing the
     * session user that the preference readers see.
     */
    override suspend fun updateEmailOtpCode(otpCode: String) {
        withContext(dispatchers.io) {
            val response = userApi.updateOtpCodeEmailChange(
                UpdateOtpCodeEmailChangeDto(
                    otp = otpCode
                )
            )
            userSessionDataStore.insertUser(
                userForPreference = response.data.toModelForPreference()
            )
        }
    }

    override suspend fun updatePassWordChange(password: String) {
        withContext(dispatchers.io) {
            userApi.updatePassWordReset(
                UpdatePassWordResetDto(
                    password = password
                )
            )
        }
    }
}
