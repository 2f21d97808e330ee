/*
 * Wraps TopBarSetting with no arguments, so its whole appearance comes from that composable.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.runtime.Composable

@Composable
private fun SettingsTopBar() {
    TopBarSetting()
}
