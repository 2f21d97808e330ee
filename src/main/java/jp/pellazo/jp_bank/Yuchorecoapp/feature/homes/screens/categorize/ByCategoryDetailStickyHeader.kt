package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable

/**
 * 分類・詳細画面 LazyColumn の固定ヘッダー（年月）表示 Composable
 */
@Composable
internal fun ByCategoryDetailListHeader(
    year: Int,
    month: Int
) = jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ByMonthDetailListHeader(year, month)
