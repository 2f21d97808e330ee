/*
 * Classifies each account subtype by an asset detail category and by whether it is shown among
 * assets, and classifies each detail category as asset or debt. String lookups go through the
 * companion functions: subtype names are compared ignoring case after the toUpperCamelCase
 * conversion, detail names must match exactly, and both throw IllegalArgumentException when
 * nothing matches.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType.AssetDetailType.*
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType.AssetType.*

enum class AccountSubType (val assetDetailType: AssetDetailType, val isAssetShow: Boolean) {
    // The second argument is isAssetShow. Only DebitCard, PensionCash and PointCard pass false.
    Savings(FloatingDeposit, true),// 普通預金
    Checking(FloatingDeposit, true),// 当座預金
    Chochiku(FloatingDeposit, true),// 貯蓄預金
    TermDeposit(FixedDeposit, true),// 定期預金
    TermDepositBuilder(FixedDeposit, true),// 定期預金（積立）
    TermDepositShikumi(FixedDeposit, true),// しくみ定期預金
    Zaikei(FixedDeposit, true),// 財形預金
    HomeLoan(AssetDetailType.HomeLoan, true),// 住宅ローン
    CardLoan(AssetDetailType.CardLoan, true),// カードローン
    DebitCard(OtherAsset, false),// 紐づくデビットカード
    TaxPaymentReserveDeposit(FloatingDeposit, true),// 税金支払準備預金
    LoanInstallment(AssetDetailType.LoanInstallment, true),// 分割払い
    CreditCard(AssetDetailType.CreditCard, true),// クレジットカード
    StoredValue(ElectronicMoney, true),// 電子マネー(e-money)
    BrokerageCash(FloatingDeposit, true),// 証券（口座）MMF
    Brokerage(Investment, true),// 証券（口座）
    PensionCash(OtherAsset, false),// 年金現金
    DefinedContributionPension(Pension, true),// 確定拠出年金
    AssetManagement(Investment, true),// 資産運用型積立
    PointCard(OtherAsset, false),// ポイントカード
    ManualInput(OtherAsset, true),// その他（手入力）
    ;

    enum class AssetType {
        Asset,
        Debt,
    }

    // Only HomeLoan, CardLoan, LoanInstallment and CreditCard map to Debt; every other detail type
    // counts as Asset.
    enum class AssetDetailType(val assetType: AssetType) {
        FloatingDeposit(Asset),
        FixedDeposit(Asset),
        ElectronicMoney(Asset),
        Investment(Asset),
        Pension(Asset),
        HomeLoan(Debt),
        CardLoan(Debt),
        LoanInstallment(Debt),
        CreditCard(Debt),
        OtherAsset(Asset);

        companion object {
            /**
             * The comparison is case-sensitive, so "fixedDeposit" throws while "FixedDeposit"
             * resolves.
             */
            fun get(assetDetailType: String): AssetDetailType {
                return values().find { it.name == assetDetailType } ?:
                throw IllegalArgumentException("assetDetailType: $assetDetailType")
            }
        }
    }

    companion object {
        /**
         * The input is converted with toUpperCamelCase and then compared with each entry name
         * ignoring case; the first match wins.
         */
        fun getAccountSubType(accountSubType: String): AccountSubType {
            return values().find { it.name.equals(accountSubType.toUpperCamelCase(), true) } ?:
            throw IllegalArgumentException("subtype exception: $accountSubType")
        }
    }
}
