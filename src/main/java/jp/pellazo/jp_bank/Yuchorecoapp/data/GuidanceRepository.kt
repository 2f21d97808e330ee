/*
 * Reads and writes a list of Guidance under a string key, and reads return a non-null list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

interface GuidanceRepository {

    suspend fun readGuidance(key: String): List<Guidance>

    suspend fun writeGuidance(key: String, guidanceList: List<Guidance>)

}
