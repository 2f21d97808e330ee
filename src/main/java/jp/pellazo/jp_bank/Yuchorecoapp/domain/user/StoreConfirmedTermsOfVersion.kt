/*
 * Records that the current user accepted a terms version, keeping other users' confirmations in
 * the token store.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.generateHashingForKey
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService

class StoreConfirmedTermsOfVersion @Inject constructor(
    private val tokenStore: TokenStore,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(version: Int) {
        val userId = userRepository.getUserForPreference()?.id.orEmpty()
        val confirmation = listOf(
            UserTermsOfService(version, generateHashingForKey(rawKey = userId)),
        )
        // Trailing entries of the current user are replaced by the new confirmation.
        val currentVersion = tokenStore.getConfirmedTermsOfVersion().dropLastWhile {
            // Only the run at the end of the list is dropped. For hashes [A, B, A], just the last
            // A goes, and the earlier A stays.
            it.hashedUserId == generateHashingForKey(userId)
        }
        // The new confirmation is appended last, so it becomes the newest stored entry.
        confirmation.let { tokenStore.setConfirmedTermsOfVersion(currentVersion + it) }
    }
}
