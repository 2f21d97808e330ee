/*
 * Contract for suspending reads and writes of guidance preferences, where a read by key may return
 * null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceForPreference

interface GuidanceDataStore {
    suspend fun readGuidanceDataStore(key: String): GuidanceForPreference?
    suspend fun writeGuidanceDataStore(guidanceForPreference: GuidanceForPreference)
}
