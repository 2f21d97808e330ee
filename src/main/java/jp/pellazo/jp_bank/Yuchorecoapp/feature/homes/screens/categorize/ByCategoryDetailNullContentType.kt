package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

/**
 * 分類・詳細画面 LazyColumn の contentType 既定値（常に null）
 */
val byCategoryDetailNullContentType: (Any?) -> Nothing? = { null }
