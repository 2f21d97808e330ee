package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

enum class CategoryType {
    Income,     // 収入
    Expense,    // 支出
    /**
     * Other covers money moved between accounts, neither income nor expense.
     */
    Other,      // 資金移動
}
