/*
 * Stores a list of Guidance under a key as one JSON string in GuidanceDataStore. Writing encodes
 * the list with toGuidanceJson and wraps it with the key in GuidanceForPreference. Reading fetches
 * that record and decodes it with the shared moshi.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.guidance

import com.squareup.moshi.Types

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.GuidanceRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.GuidanceDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceForPreference

/**
 * GuidanceRepository
 */
internal class GuidanceRepositoryManager @Inject constructor(
    private val guidanceDataStore: GuidanceDataStore
) : GuidanceRepository {

    override suspend fun readGuidance(key: String): List<Guidance> {
        // Several cases all give an empty list, so callers never receive null: no stored record, a
        // null JSON field, or JSON that decodes to null.
        return guidanceDataStore.readGuidanceDataStore(key)?.guidanceJsonData?.let { guidanceJsonData ->
            val listType = Types.newParameterizedType(List::class.java, Guidance::class.java)
            moshi.adapter<List<Guidance>>(listType).fromJson(guidanceJsonData)
        } ?: emptyList()
    }

    override suspend fun writeGuidance(key: String, guidanceList: List<Guidance>) {
        guidanceDataStore.writeGuidanceDataStore(
            GuidanceForPreference(key, guidanceList.toGuidanceJson())
        )
    }
}
