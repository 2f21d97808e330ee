/*
 * Reads and writes TermsOfService under a string key, and a read may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService

interface TermsOfServiceRepository {


    suspend fun readTermsOfService(key: String): TermsOfService?

    suspend fun writeTermsOfService(key: String, termsOfService: TermsOfService)
}
