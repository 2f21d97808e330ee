/*
 * Built through from(), which filters the account and unread pairs, marks warnings against the
 * failed refreshes and wraps each account in a Financial. The list then derives its total, its
 * order and its flags from those Financials. Every value is computed once when the object is
 * created, because the class is immutable.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.maskAccountNumber
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

/**
 * The accounts of one type group on the home screen, with their total, warning and unread marks.
 */
data class FinancialList(
    private val financials: List<Financial>,
    val linkGroup: AccountTypeGroup,
    val monthValue: Int,
) {
    /**
     * JPY accounts add their own balance, others their balance in the base currency.
     */
    val currentBalance = financials.sumOf { financial ->
        with(financial.account) {
            // Example: a JPY account with currentBalance 10000 and a USD account with
            // currentBalanceInBase 15000 give 25000. An empty list gives 0.
            if (currency == "JPY") currentBalance else currentBalanceInBase
        }
    }

    /**
     * sortedBy is stable, so accounts with equal typeGroupOrder keep the order in which they were
     * passed in.
     */
    val sortedFinancial = financials.sortedBy { it.account.typeGroupOrder }

    fun formattedBalance() = currentBalance.toStringMoney()

    /**
     * One account with a warning marks the whole group. An empty group is never warned or unread.
     */
    fun isWarning() = financials.any { it.isWarning() }

    fun isUnread() = financials.any { it.isUnread() }

    data class Financial(
        val account: Account,
        private val hasWarning: Boolean,
        private val hasUnread: Boolean,
    ) {
        /**
         * Points show the balance in the base currency, PensionCash only a dash, the others the
         * balance in the account's currency.
         */
        val displayedBalance = when {
            // Points is tested first, so a Points account shows its base balance whatever its
            // subtype.
            account.typeGroup == AccountTypeGroup.Points -> account.currentBalanceInBase.toStringMoney(
                null
            )

            account.accountSubtype == AccountSubType.PensionCash -> "-"
            else -> account.currentBalance.toStringMoney(account.currency)
        }

        /**
         * Bank numbers are masked, card numbers shown as they are, the others left empty.
         */
        val accountNumber = account.institutionAccountNumber?.takeIf {
            // A null or empty number gives an empty string before the type group is even checked.
            it.isNotEmpty()
        }?.let { number ->
            when (account.typeGroup) {
                AccountTypeGroup.Bank -> maskAccountNumber(number)
                AccountTypeGroup.CreditCard -> number
                else -> ""
            }
        } ?: ""

        fun isWarning() = hasWarning

        fun isUnread() = hasUnread
    }

    companion object {
        /**
         * Home loans are listed only when the user added them (isAddHomeLoan). An account is
         * marked with a warning when its account group is among the failed refreshes.
         */
        fun from(
            monthValue: Int,
            linkGroup: AccountTypeGroup,
            isAddHomeLoan: Boolean = false,
            refreshes: List<RefreshesAccountGroups>,
            pairedAccounts: List<Pair<Account, Boolean>>,
        ): FinancialList {
            // Filtering happens before wrapping, so a home loan left out here is also left out of
            // currentBalance and the flags. An account is warned when its mtAccountGroupId,
            // converted with toInt, equals accountGroups of any entry in refreshes. An empty
            // refreshes list warns none.
            val financials = pairedAccounts
                .filter { (account, _) -> isAddHomeLoan || account.accountSubtype != AccountSubType.HomeLoan }
                .map { (account, isUnread) ->
                    Financial(
                        account = account,
                        hasWarning = refreshes.any { group ->
                            account.mtAccountGroupId?.toInt() == group.accountGroups
                        },
                        hasUnread = isUnread,
                    )
                }
            return FinancialList(
                financials = financials,
                linkGroup = linkGroup,
                monthValue = monthValue,
            )
        }
    }
}
