/*
 * Kinds of detail an account holds: positions or transactions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

enum class AccountDetailType {
    Positions,
    Transactions,
}
