package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

/**
 * インデックス位置の要素から LazyColumn のキーを取得
 */
fun <T> byCategoryDetailKeyAt(
    items: List<T>,
    key: (T) -> Any
): (Int) -> Any = { index -> key(items[index]) }
