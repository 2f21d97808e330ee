/*
 * Pairs month and year grouping with a numeric id and a label; find returns null for an unknown
 * id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

enum class ByMonthOrYear(val id: Int, val text: String) {
    ByMonth(0, "月別"),
    ByYear(1, "年別");

    companion object {
        fun find(id: Int) = values().find { it.id == id }
    }
}
