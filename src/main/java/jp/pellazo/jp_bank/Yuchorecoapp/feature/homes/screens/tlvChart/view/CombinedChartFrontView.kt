/*
 * Shows one pager page's combined chart inside an AndroidView and keeps its selected bar, scroll
 * position and price texts in step with a monthly pager. When priceUnitData or combinedData
 * change, the code sets the axes and data. On the first load it also stamps currentTime, which
 * starts the effect that sets the first price texts and restores the scroll position. A tap on a
 * bar is turned into a data index and sent out through onDataSelected, while outside changes to
 * currentData or the page scroll the chart or ask for a page move. The remembered chart, the
 * first-run flags and the previous page and data values are shared by all the effects.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import java.time.Instant
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.YValueFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.chart.TlvCombinedChart
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.generateLabel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.generateYearLabel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.makePriceViewData
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import timber.log.Timber

/**
 * Each page holds twelve data slots, and the data index runs opposite to the chart's x index. Data
 * index n sits at chart x 11 - n % 12.
 */
@SuppressLint("ClickableViewAccessibility")
@ExperimentalFoundationApi
@ExperimentalPagerApi
@Composable
fun CombinedChartFrontView(
    financialSummariesByMonth: List<FinancialSummaryList>, // 월간 차트 데이터 (월간 리스트 데이터)
    chartPagerState: PagerState, // 페이지 컨텐츠
    currentData: Int,  // 선택된 바차트 인덱스
    priceUnitData: PriceUnitData,
    combinedData: CombinedData,
    categoryId: String? = null,
    chartViewType: ChartViewType,
    currentBalance: Double = 0.0,
    currency: String = "JPY",
    handScrollPosition: Float,
    ownPageIndex: Int,
    shouldShowChart: Boolean,
    setPriceIncome: (String) -> Unit,
    setPriceExpense: (String) -> Unit,
    setPriceBalance: (String) -> Unit,
    setIsPriceView: (Boolean) -> Unit,
    year: ByMonthOrYear? = null,
    isByMonthOrYearGraph: Boolean = false,
    moveToBack: () -> Unit, // 차트 swipe back
    moveToNext: () -> Unit, //차트 swipe next
    onHandScroll: (Float) -> Unit,
    onDataSelected: (Int) -> Unit
) {
    val context = LocalContext.current

    // Holds the currentTime value that the restore effect last handled. While it is 0, that effect
    // has not run after the first data load.
    val clockedTime = remember {
        mutableStateOf(0L)
    }

    // Starts at 0 and is set once to epoch millis after the first axes and data setup. It serves
    // as the key that starts the restore effect.
    val currentTime = remember {
        mutableStateOf(0L)
    }


    // Stays false until the axes and data effect has run once. Before that, the page-change effect
    // only sets the highlight and does not scroll.
    val isInitialized = remember {
        mutableStateOf(false)
    }

    // Remembered so that every recomposition and every effect works on the same view instance that
    // the AndroidView factory returns.
    val chart = remember {
        TlvCombinedChart(context)
    }

    when {
        // This runs on each recomposition. Only the line view shows left-axis labels and a zero
        // line, but both branches fix the axis width at 40, so switching the view type keeps the
        // plot width.
        chartViewType.isShowLineView -> {
            val yAxis: YAxis = chart.axisLeft
            yAxis.run {
                setDrawLabels(true)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawZeroLine(true)
                setZeroLineWidth(1.1f)
                setDrawTopYLabelEntry(true)
                maxWidth = 40f
                minWidth = 40f
            }
        }
        else -> {
            val yAxis: YAxis = chart.axisLeft
            yAxis.run {
                setDrawLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawZeroLine(false)
                setDrawTopYLabelEntry(false)
                maxWidth = 40f
                minWidth = 40f
            }
        }
    }


    // The listener is registered again on each recomposition, so it always captures the latest
    // callbacks.
    chart.setOnSelectedListener(
        onHandScroll = onHandScroll
    ) { index ->
        setIsPriceView(true)
        var selectedIndex = index
        selectedIndex += 1
        // Converts the chart index to a data index. For example, tapping index 7 gives 12 - 8 = 4,
        // and index 11 gives 0. Any index of 12 or more is clamped to 0.
        selectedIndex = maxOf(0, 12 - selectedIndex)
        onDataSelected(selectedIndex) // 인덱스 동기화를 한쪽 방향으로 처리 (차트에서 월간 뷰의 viewpager로의 전달)
        // Puts the view's left edge two slots before the tapped bar. Tapping index 7 starts the
        // view at x = 5.
        chart.moveViewToX(
            xValue = index.toFloat() - 2f,
            onHandScroll = onHandScroll
        )
    }


    // Chart swipe gestures call the same page callbacks that the currentData effect uses to change
    // pages.
    chart.setOnGestureListener(
        onChartRight = moveToBack,
        onChartLeft = moveToNext,
        onHandScroll = onHandScroll
    )
    // When this page's chart gets hidden, its left edge is reported. The value can come back as
    // handScrollPosition and be restored later. Only the page that is current reports, so other
    // pages don't overwrite the value.
    LaunchedEffect(shouldShowChart) {
        if (ownPageIndex == chartPagerState.currentPage) {
            if (!shouldShowChart) {
                onHandScroll(chart.lowestVisibleX)
            }
        }
    }

    // ON_PAUSE 시 현재 페이지의 스크롤 위치 전달
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. The observer is removed on dispose, so an old lifecycle never
    // calls into a discarded chart.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Only the current page saves its position on pause.
                if (ownPageIndex == chartPagerState.currentPage) {
                    onHandScroll(chart.lowestVisibleX)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // viewpager 이동 시 bar chart의 이동을 처리
    val previousChartPage = remember { mutableStateOf(chartPagerState.currentPage) }
    // The last currentData value this view handled. The currentData effect compares against it to
    // tell a real change from the first run.
    val previousDataPage = remember { mutableStateOf(currentData) }

    // A move of exactly one page back scrolls to x = 0, and one page forward scrolls to x = 12.
    // Larger jumps don't scroll, but the highlight is always refreshed.
    LaunchedEffect(chartPagerState.currentPage) {
        if (isInitialized.value) {
            Timber.d("moveViewTox currentPage")
            // 페이지 이동이 발생한 경우
            if (chartPagerState.currentPage == previousChartPage.value - 1) {
                // 이전 페이지로 이동
                chart.moveViewToX(0f, onHandScroll = onHandScroll)
            } else if (chartPagerState.currentPage == previousChartPage.value + 1) {
                // 다음 페이지로 이동
                chart.moveViewToX(12f, onHandScroll = onHandScroll)
            }
        }
        chart.setHighlight(currentData = currentData, chartPage = chartPagerState.currentPage)
        // Saved so that the next page change is judged relative to this page.
        previousChartPage.value = chartPagerState.currentPage
    }

    // 다른 탭의 뷰 혹은 다른 뷰에서 현재 개별 뷰로 넘어왔을 경우
    // currentData 값이 변경됨
    LaunchedEffect(currentData) {
        // On the first run the stored value equals currentData, so the code skips the move and
        // only updates the prices and highlight.
        if (previousDataPage.value != currentData) { // currentData 값 변화 감지
            Timber.d("moveViewTox currentData")
            // 데이터 변화만 발생시 currentData 와 pageIndex 값이 둘다 변경되므로, pageIndex 와의 매칭을 통해 처리함.
            val dataPageIndex = currentData / 12
            if (dataPageIndex == chartPagerState.currentPage) {
                // 현재 페이지 내에서 월별 데이터 변화인 경우 (ex: 5월 -> 7월)
                // 차트에 이동 적용
                val value = currentData.rem(12) + 1
                chart.moveViewToX(
                    xValue = 12 - value - 2.toFloat(),
                    onHandScroll = onHandScroll
                )
            } else {
                // 페이지 단위로 데이터 변경 발생인 경우 (ex: 22년 5월 -> 21년 7월)
                if (dataPageIndex == chartPagerState.currentPage + 1) {
                    // 페이지 단위로 다음 페이지로 넘어간 경우
                    moveToBack()
                } else if (dataPageIndex == chartPagerState.currentPage - 1) {
                    // 페이지 단위로 이전 페이지로 넘어간 경우
                    moveToNext()
                }
            }
        }
        // 선택된 월의 금액 표시 갱신
        val indexForData = currentData.rem(12)
        // If the month slot is past the end of the list, the price texts keep their old values.
        if (indexForData < financialSummariesByMonth.size) {
            val item = makePriceViewData(
                chartViewType = chartViewType,
                financialSummariesByMonth = financialSummariesByMonth[indexForData],
                currentBalance = currentBalance,
                categoryId = categoryId
            )
            // This path always formats with currency, even for PointsDetail, unlike the initial
            // pass.
            val str = item.income.toStringMoney(currency)
            setPriceIncome(str)
            setPriceExpense(item.expense.toStringMoney(currency))
            setPriceBalance(item.balance.toStringMoney(currency))
        }


        chart.setHighlight(currentData = currentData, chartPage = chartPagerState.currentPage)
        previousDataPage.value = currentData
    }

    // Runs only for the by-month-or-year graph. When year switches, it refreshes the prices and
    // highlight for the same month slot without scrolling.
    LaunchedEffect(year) {
        if (isByMonthOrYearGraph) {
            val indexForData = currentData.rem(12)
            if (indexForData < financialSummariesByMonth.size) {
                val item = makePriceViewData(
                    chartViewType = chartViewType,
                    financialSummariesByMonth = financialSummariesByMonth[indexForData],
                    currentBalance = currentBalance,
                    categoryId = categoryId
                )
                val str = item.income.toStringMoney(currency)
                setPriceIncome(str)
                setPriceExpense(item.expense.toStringMoney(currency))
                setPriceBalance(item.balance.toStringMoney(currency))

            }
            chart.setHighlight(currentData = currentData, chartPage = chartPagerState.currentPage)
            previousDataPage.value = currentData
        }
    }

    // 초기 금액 표시 및 스크롤 위치 복원
    LaunchedEffect(currentTime.value) {
        // The month slot within the page, from 0 to 11.
        val value = currentData.rem(12)

        // clockedTime is still 0 until this block has run once after the data load. So the initial
        // price text is set only on that first pass. Later passes only restore the scroll
        // position.
        if (clockedTime.value == 0L) {
            // This runs only on the first pass, when clockedTime is still 0.
            if (value < financialSummariesByMonth.size) {
                val item = makePriceViewData(
                    chartViewType = chartViewType,
                    financialSummariesByMonth = financialSummariesByMonth[value],
                    currentBalance = currentBalance,
                    categoryId = categoryId
                )
                // For PointsDetail, null is passed in place of the currency code.
                val str = item.income.toStringMoney(if (chartViewType == ChartViewType.PointsDetail) null else currency)
                setPriceIncome(str)
                setPriceExpense(item.expense.toStringMoney(if (chartViewType == ChartViewType.PointsDetail) null else currency))
                setPriceBalance(item.balance.toStringMoney(if (chartViewType == ChartViewType.PointsDetail) null else currency))
            }
        }

        Timber.d("moveViewTox currentTime handScrollPosition: $handScrollPosition")

        // A handScrollPosition of -1 means nothing was saved, so the position comes from the month
        // slot; for example, slot 5 gives 12 - 6 - 2 = 4. Otherwise the saved position is restored
        // with isHandScroll set.
        chart.moveViewToX(
            xValue = if (handScrollPosition == -1f) 12 - (value + 1) - 2.toFloat() else handScrollPosition,
            isHandScroll = (handScrollPosition != -1f),
            onHandScroll = onHandScroll
        )
        // Marks this currentTime as handled, so clockedTime is nonzero from now on.
        clockedTime.value = currentTime.value
    }


    // Runs again whenever the units or the data object change, and sets up the axes before the
    // data is set.
    LaunchedEffect(priceUnitData, combinedData) {
        if (chartViewType.chartDetail == ChartViewType.ChartDetail.Bank) {
            // A positive bar maximum gets grid lines. Otherwise the right axis is pinned to start
            // at 0.
            if (priceUnitData.barPriceUnitMax > 0) {
                val yAxis = chart.axisRight
                yAxis.setDrawGridLines(true)
                yAxis.setDrawZeroLine(true)
                yAxis.setDrawAxisLine(false)
            } else {
                val yAxis = chart.axisRight
                yAxis.setDrawGridLines(false)
                yAxis.setDrawZeroLine(true)
                yAxis.setDrawAxisLine(false)
                yAxis.axisMinimum = 0f
            }
            // leftMaxValue * 1.01
            chart.axisLeft.axisMaximum = (priceUnitData.linePriceUnitMax * 1.01f)
            chart.axisLeft.axisMinimum = (priceUnitData.linePriceUnitMin).toFloat()
            chart.axisRight.axisMaximum = priceUnitData.barPriceUnitMax.toFloat()
            chart.axisRight.axisMaximum = chart!!.correctAxisRightMaximumForCommon(priceUnitData.barPriceUnitMax)
            // 최대값이 1인 경우 상한을 조금 올림
            if (priceUnitData.barPriceUnitMax == 1) {
                chart.axisRight.axisMaximum = (priceUnitData.barPriceUnitMax) + 0.01f
            }
            chart.axisRight.axisMinimum = (priceUnitData.barPriceUnitMin).toFloat()
            chart.axisLeft.valueFormatter = YValueFormatter()
        } else {
            // Chart types other than Bank hand all four bounds to the chart's own axis helper.
            chart.setAxisLeftAndRightValue(
                priceUnitData.linePriceUnitMin,
                priceUnitData.linePriceUnitMax,
                priceUnitData.barPriceUnitMin,
                priceUnitData.barPriceUnitMax
            )
        }

        chart.axisRight.valueFormatter = YValueFormatter()
        // ByYear gives year labels; every other value, null included, gives month labels.
        chart.setAxisXLabel(getAxisXLabel(year, financialSummariesByMonth))
        chart.data = combinedData

        if (chartViewType.chartDetail == ChartViewType.ChartDetail.BalanceOfPayments) {
            // Only the balance-of-payments view draws its bars in groups.
            chart.setGroupBars(groupSpace = 0.38f, barSpace = 0.02f);
        }
        // At most six x units are visible at once, half of a twelve-slot page, so the chart
        // scrolls within a page.
        chart.setVisibleXRangeMaximum(6f)
        chart.invalidate()

        // Set only on the first load, so the restore effect runs once. Later data reloads don't
        // reset the scroll.
        if (currentTime.value == 0L) {
            currentTime.value = Instant.now().toEpochMilli()
        }

        // From here on, page changes also scroll the chart.
        isInitialized.value = true
    }

    // The factory returns the remembered chart rather than building a new one.
    AndroidView(
        factory = { chart },
        modifier = Modifier
            .height(210.dp)
            .fillMaxWidth()
    )
}

/**
 * The label style is chosen only by whether selectByYearOrMonth equals ByYear.
 */
fun getAxisXLabel(
    selectByYearOrMonth: ByMonthOrYear?,
    financialSummariesByMonth: List<FinancialSummaryList>
): List<String> {
    return if (selectByYearOrMonth == ByMonthOrYear.ByYear) {
        generateYearLabel(financialSummariesByMonth)
    } else {
        generateLabel(financialSummariesByMonth)
    }

}
