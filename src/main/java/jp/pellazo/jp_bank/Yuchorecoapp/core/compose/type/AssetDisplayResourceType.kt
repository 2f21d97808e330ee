/*
 * Maps each asset display category to a Japanese label, a drawable icon and a theme colour.
 * Callers resolve a category from a string through get, which matches the enum constant name
 * exactly. An unknown string throws, so a caller either gets the full label, icon and colour set
 * or an exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type

import androidx.compose.ui.graphics.Color
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_card_loan
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_credit_card
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_electric_money
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_fixed_deposit
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_floating_deposit
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_home_loan
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_investment
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_other_loan
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_others
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_pension

/**
 * Blank lines split the constants into deposit, electronic money, investment and pension entries,
 * then loan and credit card entries, then the catch-all; values() returns them in declaration
 * order.
 */
enum class AssetDisplayResourceType(
    val displayName: String,
    val iconResourceId: Int,
    val color: Color
) {
    FloatingDeposit(
        "流動性預金",
        R.drawable.ic_floating_deposit,
        tlv_colors_floating_deposit
    ),
    FixedDeposit("定期性預金", R.drawable.ic_fixed_deposit, tlv_colors_fixed_deposit),
    ElectronicMoney(
        "電子マネー",
        R.drawable.ic_electronic_money,
        tlv_colors_electric_money
    ),

    Investment("投資", R.drawable.ic_investment, tlv_colors_investment),
    Pension("確定拠出年金", R.drawable.ic_pension, tlv_colors_pension),

    HomeLoan("住宅ローン", R.drawable.ic_home_loan, tlv_colors_home_loan),
    CardLoan("カードローン", R.drawable.ic_card_loan, tlv_colors_card_loan),
    LoanInstallment("その他ローン", R.drawable.ic_loan_other, tlv_colors_other_loan),
    CreditCard( "クレジットカード", R.drawable.ic_credit_card, tlv_colors_credit_card),

    OtherAsset( "その他", R.drawable.ic_other, tlv_colors_others);


    companion object {
        fun get(assetDisplayType: String): AssetDisplayResourceType {
            // Compares against the constant name, such as "HomeLoan", and not displayName; the
            // match is case-sensitive, so "homeLoan" or the Japanese label finds nothing.
            for(type in values()) {
                if(type.name == assetDisplayType) {
                    return type
                }
            }
            // There is no fallback to OtherAsset: an unmatched or empty string throws.
            throw IllegalArgumentException("assetDisplayType : $assetDisplayType")
        }
    }
}
