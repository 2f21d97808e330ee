/*
 * Lists the groups an account can belong to, as carried in FinancialSummary.typeGroup.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

enum class AccountTypeGroup {
    Bank,
    CreditCard,
    Investment,
    DigitalMoney,
    Points,
    Other,
}
