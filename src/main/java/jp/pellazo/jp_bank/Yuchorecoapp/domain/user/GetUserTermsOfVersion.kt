/*
 * Looks up which terms-of-service version the current user has confirmed. It syncs the user first,
 * reads the stored user id, and searches the confirmed versions by hashed id, falling back to a
 * default version when none matches. Every failure is returned as a UsecaseResult.Failure rather
 * than thrown.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.generateHashingForKey
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.GenericError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService

class GetUserTermsOfVersion @Inject constructor(
    private val tokenStore: TokenStore,
    private val userRepository: UserRepository,
    private val errorRepository: ErrorRepository,
) {

    companion object{
        /**
         * Fallback version returned when no confirmed entry matches the current user's hashed id.
         */
        private const val DEFAULT_VERSION = 20231023
    }


    suspend operator fun invoke(): UsecaseResult<UserTermsOfService> {
        return try {
            //sync user data
            userRepository.syncUser()
            //get the current user
            val userId = userRepository.getUserForPreference()?.id ?: ""
            // An empty id, from no stored user or a null id, skips the lookup and returns
            // GenericError.
            if (userId.isEmpty().not()) {
                //get the confirmed terms of service versions
                val termOfServiceList = tokenStore.getConfirmedTermsOfVersion()
                return UsecaseResult.Success(
                    //entry of this user, or the default version if none
                    termOfServiceList.firstOrNull {
                        // Entries hold only the hashed id, so the current id is hashed again for
                        // each entry it is compared with.
                        it.hashedUserId ==  generateHashingForKey(userId)
                    } ?: UserTermsOfService(DEFAULT_VERSION,generateHashingForKey(userId))
                )
            }
            return UsecaseResult.Failure(GenericError)
        } catch (t: Throwable) {
            // Any throw from the sync, the lookups or the hashing is mapped to a failure cause
            // here.
            UsecaseResult.Failure(cause = errorRepository.getFailureCause(t))
        }
    }
}
