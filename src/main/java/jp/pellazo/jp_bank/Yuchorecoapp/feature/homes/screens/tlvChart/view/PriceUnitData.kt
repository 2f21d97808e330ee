/*
 * Groups matching unit, label text and max/min bounds for a line series and a bar series.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

data class PriceUnitData(
    val linePriceUnit: Int,
    val linePriceUnitText: String,
    val linePriceUnitMax: Int,
    val linePriceUnitMin: Int,

    val barPriceUnit: Int,
    val barPriceUnitText: String,
    val barPriceUnitMax: Int,
    val barPriceUnitMin: Int,
)
