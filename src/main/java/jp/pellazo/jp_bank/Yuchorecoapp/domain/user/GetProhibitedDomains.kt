/*
 * Fetches prohibited domains from remote config, stores the fetched object in UserRepository under
 * PROHIBITED_DOMAINS, and returns its domain list; GetProhibitedDomainsFromDataStore reads that
 * same key back.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

class GetProhibitedDomains @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    companion object {
        /**
         * Must equal the key used in GetProhibitedDomainsFromDataStore, or stored domains are
         * never read back.
         */
        const val PROHIBITED_DOMAINS = "prohibited_domains"
    }

    suspend operator fun invoke(
        onError: () -> Unit
    ): List<String>? {
        // nullの場合はError
        val domain = remoteConfigRepository.fetchProhibitedDomains() ?: run {
            // onError runs before the null return, and nothing is written, so any previously
            // stored value is left as it was.
            onError()
            return null
        }
        userRepository.storeProhibitedDomains(PROHIBITED_DOMAINS, domain)
        return domain.prohibitedDomains

    }
}
