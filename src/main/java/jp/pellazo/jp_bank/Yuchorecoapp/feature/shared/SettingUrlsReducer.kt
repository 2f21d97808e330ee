/*
 * Reducer that takes a SettingUrls value at construction and copies it into each state it is
 * applied to, replacing any previous settingUrls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls

// Reducer for setting urls
internal class SettingUrlsReducer(
    private val settingUrls: SettingUrls
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(
                settingUrls = this.settingUrls
        )
    }
}
