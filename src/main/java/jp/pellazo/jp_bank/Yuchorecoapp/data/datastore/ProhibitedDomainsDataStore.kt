/*
 * Contract for suspending storage and lookup of prohibited domain preferences, where a read by key
 * may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomainForPreference

interface ProhibitedDomainsDataStore {
    suspend fun writeProhibitedDomains(prohibitedDomainForPreference: ProhibitedDomainForPreference)
    suspend fun readProhibitedDomains(key: String): ProhibitedDomainForPreference?
}
