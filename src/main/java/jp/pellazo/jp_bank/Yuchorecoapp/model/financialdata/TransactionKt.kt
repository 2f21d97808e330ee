/*
 * Adds a null fallback, a lookup by date and an any-transaction check for lists of period-grouped
 * transactions.
 */
@file:JvmName("TransactionKt")

package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

fun TransactionListByPeriod?.orEmpty(): TransactionListByPeriod {
    return this ?: TransactionListByPeriod.EMPTY
}

/**
 * Returns the first period containing date, counting both ends; if periods overlap, list order
 * decides.
 */
fun List<TransactionListByPeriod>.find(date: ZonedDateTime): TransactionListByPeriod? = firstOrNull { date in it.period }

fun List<TransactionListByPeriod>.hasTransaction(): Boolean = find { it.isNotEmpty() } != null
