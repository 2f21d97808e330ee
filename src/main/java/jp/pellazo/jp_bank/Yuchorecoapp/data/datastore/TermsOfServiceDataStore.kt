/*
 * Contract for suspending reads and writes of terms-of-service preferences, where a read looks up
 * by key and may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfServiceForPreference

interface TermsOfServiceDataStore {
    suspend fun writeTermsOfServiceDataStore(termsOfServiceForPreference: TermsOfServiceForPreference)
    suspend fun readTermsOfServiceDataStore(key: String): TermsOfServiceForPreference?
}
