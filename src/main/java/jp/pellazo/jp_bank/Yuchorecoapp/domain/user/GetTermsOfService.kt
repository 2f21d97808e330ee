/*
 * Fetches terms of service from remote config, writes a non-null result to
 * TermsOfServiceRepository under TERMS_OF_SERVICE, and on null reads the stored copy instead,
 * which may itself be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.TermsOfServiceRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService

class GetTermsOfService @Inject constructor(
    private val repository: RemoteConfigRepository,
    private val termsOfServiceRepository: TermsOfServiceRepository
) : suspend () -> TermsOfService?  {
    override suspend operator fun invoke(): TermsOfService? {
        val result =  repository.getTermsOfService()
        return if (result != null) {
            termsOfServiceRepository.writeTermsOfService(TERMS_OF_SERVICE, result)
            result
        } else {
            termsOfServiceRepository.readTermsOfService(TERMS_OF_SERVICE)
        }
    }

    companion object {
        /**
         * Both the write and the read use this key, so after changing it this class no longer
         * reads values written under the old key.
         */
        const val TERMS_OF_SERVICE = "kiyaku_version"
    }
}
