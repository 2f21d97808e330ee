/*
 * Stores and loads TermsOfService under a caller-given key through TermsOfServiceDataStore,
 * keeping it as JSON made by the shared moshi instance. Writes encode here and wrap the key and
 * JSON in TermsOfServiceForPreference, while reads leave decoding to toTermsOfSerVice.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.termsofservice

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.TermsOfServiceRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.TermsOfServiceDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfServiceForPreference

class TermsOfServiceRepositoryManager @Inject constructor(
    private val termsOfServiceDataStore: TermsOfServiceDataStore
) :
    TermsOfServiceRepository {

    override suspend fun readTermsOfService(key: String): TermsOfService? {
        val termsOfServiceForPreference =
            termsOfServiceDataStore.readTermsOfServiceDataStore(key)
        // Null when no record exists for the key or when the JSON decodes to null, because no
        // default is substituted.
        return termsOfServiceForPreference?.toTermsOfSerVice()

    }

    override suspend fun writeTermsOfService(key: String, termsOfService: TermsOfService) {
        val json = moshi.adapter(TermsOfService::class.java).toJson(termsOfService)
        return termsOfServiceDataStore.writeTermsOfServiceDataStore(
            TermsOfServiceForPreference(
                key,
                json
            )
        )
    }
}
