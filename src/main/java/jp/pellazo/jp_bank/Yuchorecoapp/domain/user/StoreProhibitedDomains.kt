/*
 * Hands a ProhibitedDomain value and its key to UserRepository for storage; unlike the sibling
 * writers, any exception propagates to the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain

class StoreProhibitedDomains @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(key: String, domains: ProhibitedDomain) {
        repository.storeProhibitedDomains(key = key, prohibitedDomain = domains)
    }
}
