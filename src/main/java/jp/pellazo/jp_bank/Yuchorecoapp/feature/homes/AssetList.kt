/*
 * Turns a flat list of accounts into one filtered list for either the asset side or the debt side.
 * The companion `from` filters accounts by optional detail type, by visibility and by the sign of
 * the base-currency balance. It then flags each account whose group id matches a refresh warning
 * group. AssetList derives its total, sort order and warning flag once, at construction. Each
 * Asset formats its own balance and account number for display.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.maskAccountNumber
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

data class AssetList(
    private val assets: List<Asset>,
    val monthValue: Int,
    val isAsset: Boolean,
) {
    /**
     * Calculate the total balance for the asset
     * Apply rates if the currency is different from the base currency (JPY)
     */
    val currentBalance = assets.sumOf { asset ->
        with(asset.account) {
            // Summing only base-currency values for non-JPY accounts keeps the total in one
            // currency; e.g. JPY 1000 plus a foreign account worth 500 in base gives 1500.
            if (currency == "JPY") currentBalance else currentBalanceInBase
        }
    }
    /**
     * sortedBy is stable, so accounts with equal typeGroupOrder keep their filtered order.
     */
    val sortedFinancial = assets.sortedBy { it.account.typeGroupOrder }

    val isWarning = assets.any { it.isWarning }

    fun formattedBalance() = currentBalance.toStringMoney()

    data class Asset(
        val account: Account,
        val isWarning: Boolean,
    ) {
        /**
         * Asset displayed balance
         * - If the type group is Points, display the current balance in base currency
         * - If the account sub type is PensionCash, display only a dash
         * - Else, display the current balance in original currency
         */
        val displayedBalance = when {
            account.typeGroup == AccountTypeGroup.Points -> account.currentBalanceInBase.toStringMoney(
                null
            )

            account.accountSubtype == AccountSubType.PensionCash -> "-"
            else -> account.currentBalance.toStringMoney(account.currency)
        }

        /**
         * Asset account number; mask if it is a bank account
         */
        val accountNumber = account.institutionAccountNumber?.takeIf {
            // A null or empty number skips the let and yields an empty string, the same result as
            // groups other than Bank and CreditCard.
            it.isNotEmpty()
        }?.let { number ->
            when (account.typeGroup) {
                AccountTypeGroup.Bank -> maskAccountNumber(number)
                AccountTypeGroup.CreditCard -> number
                else -> ""
            }
        } ?: ""
    }

    companion object {
        fun from(
            monthValue: Int,
            assetDetailType: AccountSubType.AssetDetailType? = null,
            isAsset: Boolean,
            warningList: List<RefreshesAccountGroups>,
            accounts: List<Account>,
        ): AssetList {
            val assets = accounts
                .filter {
                    assetDetailType == null || it.accountSubtype.assetDetailType == assetDetailType
                }
                .filter {
                    it.accountSubtype.isAssetShow
                }.filter {
                    // At zero, an Asset-type account goes to the asset side and a Debt-type
                    // account to the debt side; a positive Debt balance counts as an asset.
                    if (isAsset) {
                        when (it.accountSubtype.assetDetailType.assetType) {
                            AccountSubType.AssetType.Asset -> it.currentBalanceInBase >= 0
                            AccountSubType.AssetType.Debt -> it.currentBalanceInBase > 0
                        }
                    } else {
                        // These conditions are the exact complement of the branch above, so each
                        // shown account lands on exactly one side.
                        when (it.accountSubtype.assetDetailType.assetType) {
                            AccountSubType.AssetType.Asset -> it.currentBalanceInBase < 0
                            AccountSubType.AssetType.Debt -> it.currentBalanceInBase <= 0
                        }
                    }
                }
                .map {
                    // isWarning holds when the account's mtAccountGroupId, converted with toInt,
                    // equals the accountGroups of any warning group.
                    Asset(
                        account = it,
                        isWarning = warningList.any { group ->
                            it.mtAccountGroupId?.toInt() == group.accountGroups
                        }
                    )
                }
            return AssetList(
                assets = assets,
                monthValue = monthValue,
                isAsset = isAsset
            )
        }
    }
}
