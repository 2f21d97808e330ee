/*
 * Holds one financial account: its type grouping and order, balances, due balance, institution
 * details and timestamps. Balances are Doubles, and currentBalanceInBase sits beside
 * currentBalance and the currency code.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.LocalDate
import java.time.ZonedDateTime

data class Account(
    val id: String,
    val mtAccountGroupId: Long?,
    val typeGroup: AccountTypeGroup,
    val typeGroupOrder: Long,
    val accountSubtype: AccountSubType,
    val accountDetailType: AccountDetailType,
    val lastAggregatedSuccess: ZonedDateTime?,
    val currency: String,
    val currentBalance: Double,
    val currentBalanceInBase: Double,
    val dueBalanceAmount: Double?,
    val dueBalanceDate: LocalDate?,
    val institutionEntityKey: String,
    val institutionName: String,
    val institutionAccountName: String,
    val institutionAccountNumber: String?,
    val branchName: String?,
    val createdAt: ZonedDateTime,
) {
    /**
     * True only when the subtype is DebitCard.
     */
    val isDebitCard: Boolean
        get() = accountSubtype == AccountSubType.DebitCard

    /**
     * Joins the institution name and account name with a space, then appends accountNumber with no
     * separator, so "Bank", "Savings" and "123" give "Bank Savings123".
     */
    fun generateCardViewTitle(accountNumber: String): String {
        return institutionName + " " + institutionAccountName + accountNumber
    }
}
