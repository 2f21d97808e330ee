/*
 * Holds the user's unread setting for the settings screen, loading it through GetUnreadSetting and
 * saving it through SetUnreadSetting. Both calls run in viewModelScope and copy the value into
 * State only after the suspend call returns, so the state follows the store. Instances are built
 * through the Hilt-backed companion factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlinx.coroutines.launch

/**
 * The unread display setting: read from the store, and written there before the state follows it.
 */
class UnreadSettingViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getUnreadSetting: GetUnreadSetting,
    private val setUnreadSetting: SetUnreadSetting,
) : MvxViewModel<UnreadSettingViewModel.State>(initialState) {

    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val unreadSetting = getUnreadSetting()
            setState { copy(unreadSetting = unreadSetting) }
        }
    }

    /**
     * State changes only after setUnreadSetting returns; if that call throws, the coroutine ends
     * before setState and the screen keeps the old selection.
     */
    fun updateUnreadSetting(unreadSetting: UnreadSetting) {
        viewModelScope.launch {
            setUnreadSetting(unreadSetting)
            setState { copy(unreadSetting = unreadSetting) }
        }
    }

    /**
     * unreadSetting is null until the first fetch or update completes.
     */
    data class State(
        val unreadSetting: UnreadSetting? = null,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<UnreadSettingViewModel, State>

    companion object : MavericksViewModelFactory<UnreadSettingViewModel, State> by HiltMvxViewModelFactory<UnreadSettingViewModel, State, StateArgs>(
        UnreadSettingViewModel::class.java
    )
}
