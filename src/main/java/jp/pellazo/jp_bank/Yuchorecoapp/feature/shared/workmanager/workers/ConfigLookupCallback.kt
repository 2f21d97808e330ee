/*
 * Turns a nullable WorkInfo list into a RefreshesWorker.Config for a callback, falling back to a
 * default Config.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import androidx.work.WorkInfo

private class ConfigLookupCallback(private val onResult: (RefreshesWorker.Config) -> Unit) :
    (List<WorkInfo>?) -> Unit {
    override fun invoke(workInfos: List<WorkInfo>?) {
        val result = workInfos?.run {
            // Each info adds its progress, then its output data; findLast keeps the last entry
            // that getConfig reads without throwing or giving null, so later infos win, and output
            // data beats progress.
            flatMap { listOf(it.progress, it.outputData) }
                .findLast { runCatching { RefreshesWorker.getConfig(it) }.getOrNull() != null }
                ?.let { RefreshesWorker.getConfig(it) }
                ?: RefreshesWorker.Config()
        } ?: RefreshesWorker.Config()

        onResult(result)
    }
}
