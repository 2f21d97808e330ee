/*
 * Extensions over lists of FinancialSummaryList that filter every list's summaries, recompute
 * running balances, and find the first summary matching a predicate.
 */
@file:JvmName("FinancialSummaryKt")

package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

/**
 * Balances are recomputed after filtering, so they reflect only the kept summaries.
 */
fun List<FinancialSummaryList>.filterAll(predicate: (FinancialSummary) -> Boolean) = map { listItem ->
    listItem.copy(
        allSummaries = listItem.allSummaries.filter(predicate)
    )
}.applyBalance()

/**
 * Each item takes the balance from before it, and then its summed amounts are subtracted. Sums of
 * 100 and 30 give balances 0 and -100.
 */
fun List<FinancialSummaryList>.applyBalance():List<FinancialSummaryList> {
    var balance = 0.0
    return map {
        val newValue = it.copy(
            balance = balance
        )
        val sum = newValue.allSummaries.sumOf { it.amount }
        balance -= sum
        newValue
    }
}

/**
 * Scans the lists in order and returns the first match, or null if none matches.
 */
fun List<FinancialSummaryList>.findSummary(predicate: (FinancialSummary) -> Boolean): FinancialSummary? {
    this.forEach { list ->
        list.allSummaries.forEach {
            if (predicate(it))
                return it
        }
    }
    return null
}
