/*
 * Use case that fetches the guidance list from remote config and keeps a local copy under one
 * fixed key. Because each non-empty fetch is written before it is returned, a later empty fetch is
 * answered from storage.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.GuidanceRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

class GetGuidanceList @Inject constructor(
    private val repository: RemoteConfigRepository,
    private val guidanceRepository: GuidanceRepository
) : suspend () -> List<Guidance> {

    companion object {
        /**
         * The write and the read both use this key, so they touch the same stored entry.
         */
        const val GUIDANCE = "guidance"
    }

    override suspend operator fun invoke(): List<Guidance> {
        val list = repository.getGuidanceList()
        // Store a non-empty remote list; otherwise fall back to the stored copy
        return if (list.isNotEmpty()) {
            guidanceRepository.writeGuidance(GUIDANCE, list)
            list
        } else {
            guidanceRepository.readGuidance(GUIDANCE)
        }
    }
}
