/*
 * Click callback that always passes true to loadShowDialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class ShowDialogOnClick(
    private val loadShowDialog: (Boolean) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        loadShowDialog(true)
    }
}
