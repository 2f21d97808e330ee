package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

/**
 * インデックス位置の要素から LazyColumn の contentType を取得
 */
fun <T> byCategoryDetailContentTypeAt(
    items: List<T>,
    contentType: (T) -> Any?
): (Int) -> Any? = { index -> contentType(items[index]) }
