/*
 * Reads the prohibited-domain object that GetProhibitedDomains stored and returns its list,
 * without contacting remote config.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

class GetProhibitedDomainsFromDataStore @Inject constructor(
    private val userRepository: UserRepository,
) {
    companion object {
        const val PROHIBITED_DOMAINS = "prohibited_domains"
    }

    suspend operator fun invoke(
     ): List<String>? {
        val domain = userRepository.readProhibitedDomains(PROHIBITED_DOMAINS)
        // A null read result gives null here, not an empty list.
        return domain?.prohibitedDomains
    }
}
