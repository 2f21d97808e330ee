package com.gallerio

/**
 * The OAuth scopes an app can ask the user for; value is the name sent in the scope parameter.
 */
enum class MoneytreeLinkScope(val value: String) {
    GuestRead("guest_read"),
    AccountsRead("accounts_read"),
    TransactionsRead("transactions_read"),
    TransactionsWrite("transactions_write"),
    InvestmentAccountsRead("investment_accounts_read"),
    InvestmentTransactionsRead("investment_transactions_read"),
    RequestRefresh("request_refresh"),
    PointsRead("points_read")
}
