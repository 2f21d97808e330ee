/*
 * Presents a Flow of CategoryEntity lists as a Flow of Category lists, doing the per-item work in
 * CategoriesMapCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * CategoryEntity のリストを Category のリストに変換する Flow 実装
 */
class CategoriesMapFlow(
    private val source: Flow<List<CategoryEntity>>
) : Flow<List<Category>> {

    /**
     * Each collect call builds its own wrapper around the given collector, collects source through
     * it and returns when source completes.
     */
    override suspend fun collect(collector: FlowCollector<List<Category>>) {
        source.collect(CategoriesMapCollector(collector))
    }
}
