package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import kotlinx.coroutines.sync.Mutex

/**
 * Shared at file level, so every caller in this process contends on one lock.
 */
private val mutex = Mutex()
