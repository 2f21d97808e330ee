/*
 * Converts each emitted CategoryEntity list to a Category list with toModel and forwards it to
 * downstream within the same emit call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import kotlinx.coroutines.flow.FlowCollector

/**
 * カテゴリーデータを Category に変換する Collector 実装
 */
class CategoriesMapCollector(
    private val downstream: FlowCollector<List<Category>>
) : FlowCollector<List<CategoryEntity>> {

    /**
     * Order and size are preserved, so an empty list arrives downstream as an empty list.
     */
    override suspend fun emit(value: List<CategoryEntity>) {
        downstream.emit(value.map { it.toModel() })
    }
}
