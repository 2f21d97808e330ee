/*
 * Backs a screen that shows financial summaries either per month or per year, together with the
 * user's categories, guidance and unread setting. On creation it starts loading categories on the
 * IO dispatcher and subscribes to two summary flows. Each emission from those flows replaces the
 * monthly or yearly list in State. Paging and graph taps store the chosen period as a date in both
 * a month and a year selection, and record in selectState which mode it came from. The index
 * getters later turn that stored date back into a position in whichever list is shown, falling
 * back to the caller's initPage when nothing matches.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceType
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.findFromType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects the use cases, and the initial State arrives through the assisted Factory below.
 * The internal members can be reached from module code outside this class.
 */
class ByMonthCategoryViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val syncUser: SyncUser,
    internal val getCategories: GetCategories,
    private val getFinancialSummaries: GetFinancialSummaries,
    private val getGuidanceList: GetGuidanceList,
    private val getShouldNeverShowGuidance: GetShouldNeverShowGuidance,
    private val setShouldNeverShowGuidance: SetShouldNeverShowGuidance,
    private val dispatchers: AppDispatchers,
    internal val unauthorizedObserver: UnauthorizedObserver,
    private val getUnreadSetting: GetUnreadSetting,
) : MvxViewModel<ByMonthCategoryViewModel.State>(initialState) {

    /**
     * Every index getter treats NONE like the mode currently being shown, so before any paging or
     * graph call the selection of that same mode is used.
     */
    enum class SelectState {
        MONTHLY,
        YEAR,
        NONE,
    }

    /**
     * This class only ever resets this flag to false, inside getSelectedPageIndex, so the flag
     * only affects the next page-index computation after a caller sets it.
     */
    var isSwitchedYearOrMonth = false
    /**
     * Each paging and graph setter writes the same date into both selections. They differ only
     * when a caller sets one of them through the public setters.
     */
    private var selectedMonthData: SelectData? = null
    private var selectedYearData: SelectData? = null
    var totalMoneyHeightDp = 0f

    /**
     * Only the paging and graph setters change this; resetToFirstTab clears the dates but leaves
     * this value as it was.
     */
    private var selectState = SelectState.NONE

    /**
     * The two clears are queued before the flow collectors start, so any summary emission lands
     * after them rather than being wiped.
     */
    init {
        getCategoriesData()
        clearFinancialSummariesByMonth()
        clearFinancialSummariesByYear()
        getFinancialSummariesData()
        getFinancialSummariesByYearData()
    }

    /**
     * A calendar date taken from a summary's start date (monthly) or end date (yearly), or today's
     * date; month is 1-based, as java.time expects.
     */
    data class SelectData(
        val year: Int,
        val month: Int,
        val day: Int,
    )

    fun fetchUser() {
        viewModelScope.launch {
            // Success needs no state change. A forced logout goes to the unauthorized observer, other
            // failures to the dialog.
            handleResult(
                { FetchUserSyncCall(this@ByMonthCategoryViewModel)() },
                { FetchUserSuccessHandler()(it) },
                { FetchUserFailureHandler(this@ByMonthCategoryViewModel)(it) },
            )
        }
    }

    /**
     * When the never-show flag is set, any guidance already in State is cleared. Otherwise the
     * guidance of the home month-or-categories type is picked from the fetched list and stored as
     * found.
     */
    fun fetchGuidance() {
        viewModelScope.launch {
            if (getShouldNeverShowGuidance()) {
                setState { copy(guidance = null) }
                return@launch
            }
            val guidanceList = getGuidanceList()
            val guidance = guidanceList.findFromType(GuidanceType.HOME_MONTH_OR_CATEGORIES_INIT2)
            setState { copy(guidance = guidance) }
        }
    }

    /**
     * Only persists the flag; State.guidance keeps its value until fetchGuidance runs again.
     */
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
        }
    }

    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val unreadSetting = getUnreadSetting()
            setState { copy(unreadSetting = unreadSetting) }
        }
    }

    /**
     * Swaps in a fresh empty list; the monthly flow collector refills it on its next emission.
     */
    fun clearFinancialSummariesByMonth() {
        setState { copy(financialSummariesByMonth = mutableListOf()) }
    }

    fun clearFinancialSummariesByYear() {
        setState { copy(financialSummariesByYear = mutableListOf()) }
    }

    /**
     * The collector lives in viewModelScope until the view model is cleared, and each emission
     * replaces the whole list. Calling this again adds a second collector writing to the same
     * field.
     */
    fun getFinancialSummariesData() {
        getFinancialSummaries(
            GetFinancialSummaries.Param(
                false,
                ByMonthOrYear.ByMonth,
            )
        )
            .onEach { financialSummaries ->
                setState { copy(financialSummariesByMonth = financialSummaries) }
            }.launchIn(viewModelScope)
    }

    /**
     * Mirrors getFinancialSummariesData for yearly summaries, with the same lifetime and the same
     * effect of repeated calls.
     */
    fun getFinancialSummariesByYearData() {
        getFinancialSummaries(
            GetFinancialSummaries.Param(
                false,
                ByMonthOrYear.ByYear,
            )
        )
            .onEach { financialSummaries ->
                setState { copy(financialSummariesByYear = financialSummaries) }
            }.launchIn(viewModelScope)
    }

    /**
     * withState hands the current State to the loader. execute runs the suspend block on the IO
     * dispatcher and stores each step of its progress (loading, success or failure) in
     * categoriesDataAsync.
     */
    private fun getCategoriesData() = withState {
        suspend {
            CategoriesLoader(it, this)()
        }.execute(dispatchers.io) { copy(categoriesDataAsync = it) }
    }

    /**
     * The category list itself lives here; categoriesDataAsync only tracks whether the load is
     * still running or has failed.
     */
    internal fun setCategoriesData(categoriesData: List<Category>) {
        setState { copy(categoriesData = categoriesData) }
    }

    /**
     * Exposes the protected Mavericks setState to module code outside this class.
     */
    internal fun applyState(reducer: State.() -> State) = setState(reducer)

    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    /**
     * Puts the screen back on its first (monthly) tab and first page, the selections cleared.
     */
    fun resetToFirstTab() {
        setSelectMonthData(null)
        setSelectYearData(null)
        setState { copy(selectedPage = 0, selectMonthOrYear = ByMonthOrYear.ByMonth) }
    }

    fun setSelectedPage(selectedPage: Int) {
        setState { copy(selectedPage = selectedPage) }
    }

    /**
     * An id that ByMonthOrYear.find does not recognise leaves the current mode unchanged.
     */
    fun setSelectedMonthOrYear(selectedId: Int) {
        val chipId = ByMonthOrYear.find(selectedId) ?: return
        setState { copy(selectMonthOrYear = chipId) }
    }

    /**
     * The private overload builds a new date, while the public one can also clear the selection
     * with null.
     */
    private fun setSelectMonthData(year: Int, month: Int, day: Int) {
        selectedMonthData = SelectData(year, month, day)
    }

    fun setSelectMonthData(selectedData: SelectData?) {
        selectedMonthData = selectedData
    }

    private fun getSelectMothData() = selectedMonthData

    private fun setSelectYearData(year: Int, month: Int, day: Int) {
        selectedYearData = SelectData(year, month, day)
    }

    fun setSelectYearData(selectedData: SelectData?) {
        selectedYearData = selectedData
    }

    private fun getSelectYearData() = selectedYearData

    /**
     * Chooses the yearly or monthly lookup from the mode; a null mode counts as monthly. It then
     * consumes the switch flag so that only this one call sees it.
     */
    fun getSelectedPageIndex(
        initPage: Int,
        selectedMonthOrYear: ByMonthOrYear?,
        financialSummariesByMonth: List<FinancialSummaryList>
    ): Int {
        val selectedPage = if (selectedMonthOrYear == ByMonthOrYear.ByYear) {
            getSelectedYearlyPageIndex(initPage, financialSummariesByMonth)
        } else {
            getSelectedMonthlyPageIndex(initPage, financialSummariesByMonth)
        }
        isSwitchedYearOrMonth = false
        return selectedPage
    }

    /**
     * The source date depends on selectState. After a monthly selection with the mode just
     * switched it uses the month date. For a yearly or NONE selection it uses the year date. A
     * monthly selection without a switch returns initPage. A month date is mapped by its year
     * alone, and a year date is matched on the list's end dates.
     */
    private fun getSelectedYearlyPageIndex(
        initPage: Int,
        financialSummariesByMonth: List<FinancialSummaryList>
    ): Int = with(initPage) {
        val data = when {
            selectState == SelectState.MONTHLY && isSwitchedYearOrMonth -> getSelectMothData()
            selectState != SelectState.MONTHLY -> getSelectYearData()

            else -> null
        } ?: return@with this
        val year = data.year
        val month = data.month
        val day = data.day

        // 年単位から取得した年のindexを取得する
        if (selectState == SelectState.MONTHLY) {
            return@with getCalculatedYearIndex(year)
        }
        return@with searchEndDateIndex(this, year, month, day, financialSummariesByMonth)
    }

    /**
     * Uses the year selection matched against end dates. A year after the current one returns 0,
     * and no selection returns initPage.
     */
    private fun searchMonthIndex(
        initPage: Int,
        financialSummariesByMonth: List<FinancialSummaryList>
    ): Int = with(initPage) {
        val selectData = getSelectYearData() ?: return@with this
        val year = getNowYearMonth().year
        if (selectData.year > year) return@with 0
        return@with searchEndDateIndex(
            this,
            selectData.year,
            selectData.month,
            selectData.day,
            financialSummariesByMonth
        )
    }

    /**
     * Returns the first summary whose end date equals the given date, so duplicates resolve to the
     * earliest; no match gives initPage.
     */
    private fun searchEndDateIndex(
        initPage: Int,
        year: Int,
        month: Int,
        day: Int,
        financialSummaries: List<FinancialSummaryList>
    ): Int {
        val index = financialSummaries.indexOfFirst {
            it.endYear == year && it.endMonth == month && it.endDay == day
        }
        return if (index > -1) index else initPage
    }

    /**
     * Same lookup as searchEndDateIndex, but on start dates, which are the dates the monthly
     * setters store.
     */
    private fun searchStartDateIndex(
        initPage: Int,
        year: Int,
        month: Int,
        day: Int,
        financialSummaries: List<FinancialSummaryList>
    ): Int {
        val index = financialSummaries.indexOfFirst {
            it.startYear == year && it.startMonth == month && it.startDay == day
        }
        return if (index > -1) index else initPage
    }

    /**
     * Counts whole years from January 1 of the given year to the first day of the current month.
     * With the current month in year Y, year Y gives 0 and year Y-2 gives 2.
     */
    private fun getCalculatedYearIndex(year: Int): Int = with(getNowYearMonth()) {
        val start = LocalDateTime.of(this.year, this.month, 1, 0, 0)
        val end = LocalDateTime.of(year, 1, 1, 0, 0)
        return@with ChronoUnit.YEARS.between(end, start).toInt()
    }

    /**
     * A monthly or NONE selection is matched on start dates. A yearly selection is looked up only
     * when the mode was just switched; otherwise the page stays at initPage.
     */
    private fun getSelectedMonthlyPageIndex(
        initPage: Int,
        financialSummariesByMonth: List<FinancialSummaryList>
    ): Int = with(initPage) {
        when {
            selectState != SelectState.YEAR -> {
                val selectedData = getSelectMothData() ?: return@with this
                return@with searchStartDateIndex(
                    this,
                    selectedData.year,
                    selectedData.month,
                    selectedData.day,
                    financialSummariesByMonth
                )
            }
            isSwitchedYearOrMonth -> {
                return@with searchMonthIndex(this, financialSummariesByMonth)
            }
            else -> this
        }
    }

    /**
     * Unlike getSelectedPageIndex, this does not use or reset isSwitchedYearOrMonth; the last
     * selection's mode alone picks the branch.
     */
    fun getSelectedGraphIndex(
        selectedYearOrMonth: ByMonthOrYear?,
        initPage: Int,
        financialSummaries: List<FinancialSummaryList>
    ): Int {
        return if (selectedYearOrMonth == ByMonthOrYear.ByYear) {
            getSelectedYearlyGraphIndex(initPage, financialSummaries)
        } else {
            getSelectedMonthlyGraphIndex(initPage, financialSummaries)
        }
    }

    /**
     * A monthly selection is mapped by its year through getCalculatedYearIndex. Any other
     * selection is matched on end dates, and a missing selection returns initPage.
     */
    private fun getSelectedYearlyGraphIndex(
        initPage: Int,
        financialSummaries: List<FinancialSummaryList>
    ): Int = with(initPage) {
        if (selectState == SelectState.MONTHLY) {
            val selectedData = getSelectMothData() ?: return@with this
            return@with getCalculatedYearIndex(selectedData.year)
        }
        val selectedData = getSelectYearData() ?: return@with this
        return@with searchEndDateIndex(
            this,
            selectedData.year,
            selectedData.month,
            selectedData.day,
            financialSummaries
        )
    }

    /**
     * A yearly selection goes through searchMonthIndex. Otherwise the month selection is matched
     * on start dates, and a missing selection returns initPage.
     */
    private fun getSelectedMonthlyGraphIndex(
        initPage: Int,
        financialSummaries: List<FinancialSummaryList>
    ): Int = with(initPage) {
        if (selectState == SelectState.YEAR) {
            return@with searchMonthIndex(this, financialSummaries)
        }
        val selectedData = getSelectMothData() ?: return@with this
        return@with searchStartDateIndex(
            this,
            selectedData.year,
            selectedData.month,
            selectedData.day,
            financialSummaries,
        )
    }

    /**
     * Reads periodByYear in yearly mode and period_2 otherwise, including a null mode. A missing
     * page or period yields an empty string.
     */
    fun getPeriod(selectedMonthOrYear: ByMonthOrYear?, currentPageData: FinancialSummaryList?): String {
        val period =
            if (selectedMonthOrYear == ByMonthOrYear.ByYear) {
                currentPageData?.periodByYear
            } else {
                currentPageData?.period_2
            }
        return period ?: ""
    }

    /**
     * Any mode other than ByYear, null included, is handled as monthly.
     */
    fun setPagingParam(
        selectedMonthOrYear: ByMonthOrYear?,
        currentPage: Int,
        financialSummariesByYear: List<FinancialSummaryList>,
        financialSummariesByMonth: List<FinancialSummaryList>,
    ) {
        when (selectedMonthOrYear) {
            ByMonthOrYear.ByYear -> setPagingByYearParam(currentPage, financialSummariesByYear)
            else -> setPagingByMonthParam(currentPage, financialSummariesByMonth)
        }
    }

    /**
     * A page at or past the end is clamped to the last entry; with 3 summaries, page 5 becomes 2.
     * The end date of that summary becomes both selections.
     */
    private fun setPagingByYearParam(
        currentPage: Int,
        financialSummariesByYear: List<FinancialSummaryList>,
    ) {
        val paramDate = generatePagingYearlyParamDate(
            if (currentPage >= financialSummariesByYear.size) financialSummariesByYear.size - 1 else currentPage,
            financialSummariesByYear
        )
        setSelectYearData(paramDate.year, paramDate.month, paramDate.day)
        setSelectMonthData(paramDate.year, paramDate.month, paramDate.day)
        selectState = SelectState.YEAR
    }

    /**
     * The monthly counterpart of the yearly paging setter: it uses the summary's start date and
     * marks the selection as MONTHLY.
     */
    private fun setPagingByMonthParam(
        currentPage: Int,
        financialSummariesByMonth: List<FinancialSummaryList>,
    ) {
        val paramDate = generatePagingMonthlyParamDate(
            if (currentPage >= financialSummariesByMonth.size) financialSummariesByMonth.size - 1 else currentPage,
            financialSummariesByMonth
        )
        setSelectMonthData(paramDate.year, paramDate.month, paramDate.day)
        setSelectYearData(paramDate.year, paramDate.month, paramDate.day)
        selectState = SelectState.MONTHLY
    }

    /**
     * Clamps the page to the last chunk, then the item to the last entry of that chunk. With chunk
     * sizes 7, 7 and 3, page 2 with item 5 resolves to item 2 of the last chunk.
     */
    fun setSelectedGraphParam(
        currentPageIndex: Int,
        currentDataIndex: Int,
        chunkedList: List<List<FinancialSummaryList>>,
        selectedMonthOrYear: ByMonthOrYear?
    ) {
        val paramDate: SelectData
        val page = if (chunkedList.size <= currentPageIndex) chunkedList.size - 1 else currentPageIndex
        val data = if (chunkedList[page].size <= currentDataIndex) chunkedList[page].size - 1 else currentDataIndex
        if (selectedMonthOrYear == ByMonthOrYear.ByYear) {
            paramDate = generateGraphYearlyParamDate(page, data, chunkedList)
            setSelectedYearlyGraphParam(paramDate.year, paramDate.month, paramDate.day)
        } else {
            paramDate = generateGraphMonthlyParamDate(page, data, chunkedList)
            setSelectedGraphMonthlyParam(paramDate.year, paramDate.month, paramDate.day)
        }
    }

    /**
     * Yearly selections use end dates, so searchEndDateIndex can find them again.
     */
    private fun generateGraphYearlyParamDate(
        currentPageIndex: Int,
        currentDataIndex: Int,
        chunkedList: List<List<FinancialSummaryList>>
    ): SelectData {
        val year = chunkedList[currentPageIndex][currentDataIndex].endYear
        val month = chunkedList[currentPageIndex][currentDataIndex].endMonth
        val day = chunkedList[currentPageIndex][currentDataIndex].endDay
        return SelectData(year, month, day)
    }

    /**
     * Monthly selections use start dates, so searchStartDateIndex can find them again.
     */
    private fun generateGraphMonthlyParamDate(
        currentPageIndex: Int,
        currentDataIndex: Int,
        chunkedList: List<List<FinancialSummaryList>>
    ): SelectData {
        val year = chunkedList[currentPageIndex][currentDataIndex].startYear
        val month = chunkedList[currentPageIndex][currentDataIndex].startMonth
        val day = chunkedList[currentPageIndex][currentDataIndex].startDay
        return SelectData(year, month, day)
    }

    /**
     * Reads the start date of the clamped page passed in by setPagingByMonthParam.
     */
    private fun generatePagingMonthlyParamDate(
        selectedPage: Int,
        financialSummaries: List<FinancialSummaryList>
    ): SelectData {
        val year = financialSummaries[selectedPage].startYear
        val month = financialSummaries[selectedPage].startMonth
        val day = financialSummaries[selectedPage].startDay
        return SelectData(year, month, day)
    }

    /**
     * Reads the end date of the clamped page passed in by setPagingByYearParam.
     */
    private fun generatePagingYearlyParamDate(
        selectedPage: Int,
        financialSummaries: List<FinancialSummaryList>
    ): SelectData {
        val year = financialSummaries[selectedPage].endYear
        val month = financialSummaries[selectedPage].endMonth
        val day = financialSummaries[selectedPage].endDay
        return SelectData(year, month, day)
    }

    /**
     * Marks the selection as yearly and copies the date into both selections, so a later switch to
     * monthly can still locate it.
     */
    private fun setSelectedYearlyGraphParam(year: Int, month: Int, day: Int) {
        selectState = SelectState.YEAR
        setSelectYearData(year, month, day)
        setSelectMonthData(year, month, day)
    }

    /**
     * Same as the yearly setter, except that it marks the selection as MONTHLY.
     */
    private fun setSelectedGraphMonthlyParam(year: Int, month: Int, day: Int) {
        selectState = SelectState.MONTHLY
        setSelectMonthData(year, month, day)
        setSelectYearData(year, month, day)
    }

    /**
     * Reads today's date from the system default clock and time zone on every call.
     */
    private fun getNowYearMonth() =
        SelectData(
            LocalDate.now().year,
            LocalDate.now().monthValue,
            LocalDate.now().dayOfMonth
        )

    /**
     * The list defaults are empty, so screens can render before the first emission.
     * selectMonthOrYear stays null until a mode is chosen, and the index getters treat null as
     * monthly.
     */
    data class State(
        val categoriesDataAsync: Async<Unit> = Uninitialized,
        val financialSummariesAsync: Async<Unit> = Uninitialized,
        val categoriesData: List<Category>? = null,
        val financialSummariesByMonth: List<FinancialSummaryList> = mutableListOf(),
        val financialSummariesByYear: List<FinancialSummaryList> = mutableListOf(),
        val guidance: Guidance? = null,
        val dialogContent: DialogContentCase? = null,
        val selectedPage: Int = 0,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW,
        val selectMonthOrYear: ByMonthOrYear? = null,
    ) : MvxStateNoArgs()

    /**
     * Lets Hilt build the view model with its injected use cases, while the State is supplied at
     * creation.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ByMonthCategoryViewModel, State>

    /**
     * Mavericks looks up this companion to create the view model, and it delegates creation to the
     * Hilt-backed factory.
     */
    companion object : MavericksViewModelFactory<ByMonthCategoryViewModel, State> by HiltMvxViewModelFactory<ByMonthCategoryViewModel, State, StateArgs>(
        ByMonthCategoryViewModel::class.java
    )
}
