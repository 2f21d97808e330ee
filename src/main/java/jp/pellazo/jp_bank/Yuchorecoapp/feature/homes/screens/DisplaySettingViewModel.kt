/*
 * Holds and edits the display settings for aggregation: the start day, how the start date is
 * changed, and whether out-of-scope items are shown. fetchSettings loads all three through the
 * injected getters and puts them into State in one update. Each setter first persists its value
 * through the matching domain setter and then mirrors it into State. Until fetchSettings finishes,
 * State holds its defaults.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetAggregationStartDay
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShowOutOfScopeOfAggregation
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetAggregationStartDay
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetHowToChangeStartDate
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShowOutOfScopeOfAggregation
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import kotlinx.coroutines.launch

class DisplaySettingViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getHowToChangeStartDate: GetHowToChangeStartDate,
    private val setHowToChangeStartDate: SetHowToChangeStartDate,
    private val getAggregationStartDay: GetAggregationStartDay,
    private val setAggregationStartDay: SetAggregationStartDay,
    private val getShowOutOfScopeOfAggregation: GetShowOutOfScopeOfAggregation,
    private val setShowOutOfScopeOfAggregation: SetShowOutOfScopeOfAggregation
) : MvxViewModel<DisplaySettingViewModel.State>(initialState) {

    /**
     * The three reads run one after another in a single coroutine, and State changes only once, so
     * observers never see a partly loaded mix. A null howToChange falls back to NO_CHANGE, while a
     * null startDay is kept as null.
     */
    fun fetchSettings() {
        viewModelScope.launch {
            val startDay = getAggregationStartDay()
            val howToChange = getHowToChangeStartDate()
            val showOutOfScope = getShowOutOfScopeOfAggregation()
            setState {
                copy(
                    howToChange = howToChange ?: HowToChangeStartDate.NO_CHANGE,
                    startDay = startDay,
                    showOutOfScope = showOutOfScope,
                )
            }
        }
    }

    /**
     * State is updated only after setAggregationStartDay returns. If the write throws, the
     * coroutine stops before setState, so State keeps the old day.
     */
    fun setStartDay(startDay: Int) {
        viewModelScope.launch {
            setAggregationStartDay(startDay)
            setState { copy(startDay = startDay) }
        }
    }

    /**
     * Same order as setStartDay: persist first, then update State with the value passed in.
     */
    fun setHowToChange(howToChange: HowToChangeStartDate) {
        viewModelScope.launch {
            setHowToChangeStartDate(howToChange)
            setState { copy(howToChange = howToChange) }
        }
    }

    fun setOutOfScope(showOutOfScope: Boolean) {
        viewModelScope.launch {
            setShowOutOfScopeOfAggregation(showOutOfScope)
            setState { copy(showOutOfScope = showOutOfScope) }
        }
    }

    /**
     * The defaults stand until fetchSettings completes. A null startDay means no start day has
     * been loaded or set yet.
     */
    data class State(
        val howToChange: HowToChangeStartDate = HowToChangeStartDate.NO_CHANGE,
        val startDay: Int? = null,
        val showOutOfScope: Boolean = false,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DisplaySettingViewModel, State>

    /**
     * Lets Mavericks create this view model without arguments by delegating construction to
     * HiltMvxViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<DisplaySettingViewModel, State> by HiltMvxViewModelFactory<DisplaySettingViewModel, State, StateArgs>(
        DisplaySettingViewModel::class.java
    )
}
