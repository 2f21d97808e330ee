package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

/**
 * 分類・詳細画面 LazyColumn の未読クリック時の処理呼び出し
 */
internal fun byCategoryDetailUnreadClick(
    result: ByMonthDetailItem,
    onUnreadClick: (FinancialSummary) -> Unit
): () -> Unit = { onUnreadClick(result.transaction) }
