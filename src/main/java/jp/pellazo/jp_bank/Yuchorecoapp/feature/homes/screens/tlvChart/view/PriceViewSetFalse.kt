/*
 * Callback that switches price view off by passing false to setIsPriceView.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

internal class PriceViewSetFalse(private val setIsPriceView: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setIsPriceView.invoke(false)
    }
}
