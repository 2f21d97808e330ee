/*
 * Draws the credit card detail screen for the account whose id is passed as "listId". It shows a
 * swipeable row of monthly summary cards, a warning card, the selected month's label with its
 * in/out totals, and a searchable transaction list. CreditDetailScreen takes all of its data from
 * CreditCardDetailsViewModel through Mavericks state collection, and it starts loading that data
 * with launched effects when it first composes. The pager's current page picks one
 * FinancialSummaryList, and that list's year, month and summaries drive the header date, the month
 * row and the list below. CreditHeader sums the summaries into an in/out text and returns it
 * through a callback into screen state, and CreditCardInfo adds a debit line when the account has
 * a due date.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearMonthLabel
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSearch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HorizontalPagerIndicator
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SearchDetailList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TargetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.WarningMessageCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.checkWarnings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.LightGray
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlin.math.abs
import timber.log.Timber

/**
 * Hosts the whole screen. Composable UI appears only when an account whose id matches "listId" is
 * found, so without a match only the effects and state collection run.
 */
@ExperimentalMaterial3Api
@Composable
fun CreditDetailScreen(
    parentNavController: NavController,
    navController: NavController,
    arguments: Bundle?,
    creditCardDetailsViewModel: CreditCardDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {

    // Starts true each time the screen enters composition. The setter goes to
    // CreditDetailDismissGuide, so the guidance popup shows again on every fresh visit until it is
    // dismissed.
    val (showTooltip, setShowTooltip) = remember { mutableStateOf(true) }
    // Keyed on the view model instance, so these loads run once per instance while the screen
    // stays composed. setIsUpdate(true) arms the month regrouping check further down.
    LaunchedEffect(creditCardDetailsViewModel) {
        creditCardDetailsViewModel.fetchUser()
        creditCardDetailsViewModel.setIsUpdate(true)
        creditCardDetailsViewModel.fetchGuidance()
        creditCardDetailsViewModel.fetchUnreadSetting()
    }

    // Keyed on Unit, so this runs once per entry into composition and records this screen's name
    // in the shared session.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("CreditCardDetail")
        sessionViewModel.setDisplayPoint()
    }


    // This is null when there is no bundle or no "listId" key. The account lookup then finds
    // nothing, and the month regrouping receives an empty string.
    val lisId = arguments?.getString("listId")

    val financialSummariesByAccount =
        creditCardDetailsViewModel.collectAsState { it.financialSummariesByAccount }
    val financialSummaryList = creditCardDetailsViewModel.collectAsState { it.financialSummaryList }
    val isUpdate = creditCardDetailsViewModel.collectAsState { it.isUpdate }
    val textInputValue = remember { mutableStateOf(TextFieldValue()) }
    val account = creditCardDetailsViewModel.collectAsState { it.accountsFinancialData }
    val userData = creditCardDetailsViewModel.collectAsState { it.user }
    // The fallback address is used only when the user or its mtEmail is null. It is passed on to
    // the login launcher used by the warning card.
    val userEmail = userData.value?.mtEmail ?: "example@example.com"

    val mtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    // This is read on each recomposition as a plain value, not as observed state.
    val isLinked = mtLinkInteractor.isLoggedIn()
    val isMtLinkConnectionSuccess =
        LocalMtHandlerProvider.current.isLinkConnectionSuccess.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    val refreshes = creditCardDetailsViewModel.collectAsState { it.refreshes }

    val dialogContent = creditCardDetailsViewModel.collectAsState { it.dialogContent }
    val guidance = creditCardDetailsViewModel.collectAsState { it.guidance }
    val unreadSetting = creditCardDetailsViewModel.collectAsState { it.unreadSetting }

    // Compared in dp. For example, a screen 780 dp tall counts as small and gets a scrolling
    // column, while a screen 800 dp or taller does not.
    val isSmallDevice = LocalConfiguration.current.screenHeightDp < SMALL_DEVICE_HEIGHT_1_1_2_1

    // Runs in the composition body, not in an effect. It is called again on every recomposition
    // for as long as the summaries are non-empty and isUpdate stays true.
    if (financialSummaryList.value.isNotEmpty() && isUpdate.value){
        creditCardDetailsViewModel.updateFinancialSummariesByMonth(lisId ?: "")
    }


    //  Pager
    var selectedTabData: FinancialSummaryList = FinancialSummaryList.EMPTY
    // currentPage starts at 0. Reading it below makes the whole screen recompose when the user
    // swipes, which is how the month row and list follow the pager.
    val pagerState = rememberPagerState()
    // The guard avoids indexing an empty list. Without data, selectedTabData stays
    // FinancialSummaryList.EMPTY.
    if (financialSummariesByAccount.value.isNotEmpty()) {
        selectedTabData = financialSummariesByAccount.value[pagerState.currentPage]

    }

    // Matches on id equality with lisId. If no account matches, the let block below is skipped and
    // no scaffold is composed.
    val selectedAccount =
        account.value?.firstOrNull { it.id == lisId }
    // Every piece of visible UI lives inside this block, so it exists only for a matched account.
    selectedAccount?.let { accountVal ->
        val inOutDetailText = remember { mutableStateOf("") }
        // Lifecycle-aware collection, so updates stop while the screen's lifecycle is below the
        // started state.
        val currentRefresh = LocalMtHandlerProvider.current.currentRefresh.collectAsStateWithLifecycle()
        // Restarts whenever the refresh value changes, but acts only once the refresh reports a
        // finishedAt time.
        LaunchedEffect(currentRefresh.value) {
            if (currentRefresh.value?.finishedAt != null) {
                Timber.d("Refreshes_account_home: ${currentRefresh.value}")
                val refreshesAccountGroupsList = arrayListOf<RefreshesAccountGroups>()

                // Stored refresh rows are deleted first and then replaced, so only the latest
                // refresh's failures remain.
                currentRefresh.value?.accountGroupsStatus?.let {
                    creditCardDetailsViewModel.deleteRefreshesData()
                    for (data in it) {
                        // Only groups carrying errorInfo are recorded. For example, three groups
                        // with one failure produce one row holding that group's mtAccountGroupId
                        // converted to Int.
                        if (data.errorInfo != null) {
                            refreshesAccountGroupsList.add(
                                RefreshesAccountGroups(
                                    accountGroups = data.mtAccountGroupId.toInt()
                                )
                            )
                        }
                    }
                    // When no group failed, the refresh data is set to null instead of inserting
                    // an empty list.
                    if (refreshesAccountGroupsList.isEmpty()) {
                        creditCardDetailsViewModel.setRefreshesData(null)

                    } else {
                        creditCardDetailsViewModel.insertRefreshesData(refreshesAccountGroupsList)
                    }
                }
            }
        }
        // Holds the month label shown in the row above the list. It keeps its last value when the
        // selected tab has no year.
        val yearMonth = remember { mutableStateOf("") }
        // Filled by CreditHeader's callback with the selected month's in/out text.
        val accountDetailMessage = remember { mutableStateOf("") }
        // The dialog is drawn over the scaffold whenever the view model holds dialog content.
        // Dismissing it clears that content, which removes the dialog.
        dialogContent.value?.let { dialogContent ->
            AppAlertDialog(onDismiss = { creditCardDetailsViewModel.clearDialogContent() }, content = dialogContent)
        }
        // The top bar's search callback writes the typed text into inOutDetailText, which is
        // passed to SearchDetailList as textVal.
        Scaffold(topBar = {
            TopBackBarSearch(
                title = stringResource(id = R.string.home_142__1_1_2_1__2_label),
                navController, textInputValue, { inOutDetailText.value = it }, targetScreen = TargetScreen.CREDIT_DETAIL
            )
        },
            modifier = Modifier
                .systemBarsPadding(bottom = false)
                .background(Color.White),
            containerColor = Color.White,
            content = { innerPadding ->
                if (showTooltip ){
                    // The popup needs both conditions: the tooltip flag still set and guidance
                    // already loaded.
                    guidance.value?.let {
                        SimplePopUp(
                            bgColor = it.backgroundColor,
                            fontWeight = it.fontWeight,
                            text = it.text,
                            textColor = it.textColor,
                            onGuideDismiss = CreditDetailDismissGuide(setShowTooltip, creditCardDetailsViewModel),
                            parentPadding = innerPadding
                        )
                    }
                }
                val columnModifier = if (isSmallDevice) {
                    // verticalScroll comes before padding, so the inner padding scrolls together
                    // with the content on small screens.
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(innerPadding)
                } else {
                    // Taller screens get no outer scroll, and the column is only padded.
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                }
                Column(
                    modifier = columnModifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // When there are no grouped summaries, the pager and its indicator are left
                    // out entirely.
                    if (financialSummariesByAccount.value.isNotEmpty()) {
                        // With reverseLayout, page 0 sits at the end side, so in a left-to-right
                        // layout it is the rightmost card. The 40 dp side padding lets the edges
                        // of neighbouring cards show.
                        HorizontalPager(
                            count = financialSummariesByAccount.value.size,
                            state = pagerState,
                            reverseLayout = true,
                            itemSpacing = 20.dp,
                            contentPadding = PaddingValues(
                                start = 40.dp,
                                top = 16.dp,
                                end = 40.dp,
                                bottom = 8.dp
                            ),
                        ) { page ->
                            val pageData = financialSummariesByAccount.value[page]
                            // The dates and summaries come from the currently selected page, while
                            // the total comes from the page being drawn (the balance is the
                            // account's), so neighbouring pages can show the selected page's month.
                            CreditHeader(
                                creditCardDetailsViewModel,
                                accountVal,
                                selectedTabData.startYear,
                                selectedTabData.startMonth,
                                accountVal.currentBalance,
                                pageData.totalAmount,
                                selectedTabData.allSummaries
                            ) {
                                // Every composed page calls this callback. All pages sum the same
                                // selectedTabData.allSummaries, so the text written is the same
                                // whichever page writes last.
                                accountDetailMessage.value = it
                            }
                        }
                        // Driven by the same pagerState, so the indicator always marks the page
                        // that selectedTabData was taken from.
                        HorizontalPagerIndicator(
                            pagerState = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    top = 15.dp,
                                    bottom = 14.dp
                                ),
                        )
                    }

                    // Fixed gap between the header area and the account details column, present
                    // even when the pager is hidden.
                    Spacer(modifier = Modifier.height(9.dp))
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Wrapped in a one-element list because checkWarnings takes a list of
                        // accounts.
                        val accounts = listOf(accountVal)
                        if (checkWarnings(
                                refreshes.value,
                                accounts
                            )
                        ) {
                            // Shown only when checkWarnings reports a warning for this account
                            // against the stored refresh data. Tapping it runs the MT login
                            // launcher built from the link state and user data.
                            WarningMessageCard(
                                text = stringResource(id = R.string.home_138__1_1_2_0__2_message),
                                onClick = CreditDetailMtLoginLauncher(
                                    isMtLinkConnectionSuccess,
                                    isLinked,
                                    parentNavController,
                                    userEmail,
                                    mtLinkInteractor,
                                    userData,
                                    coroutineScope
                                ))
                        }
                        // The label is updated only for a nonzero year. It is written during
                        // composition, so it follows page changes on the same pass.
                        if (selectedTabData.startYear != 0) {
                            yearMonth.value = getYearMonthLabel(
                                selectedTabData.startYear,
                                selectedTabData.startMonth
                            )

                        }

                        // Fixed gap separating the warning card, when present, from the month row.
                        Spacer(modifier = Modifier.height(10.dp))

                        // SpaceBetween keeps the month label at the start and the in/out text at
                        // the end of the same row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = yearMonth.value,
                                color = tlv_colors_secondary_110,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )

                            Text(
                                text = accountDetailMessage.value,
                                color = tlv_colors_secondary_110,
                                fontSize = 12.sp,
                            )
                        }
                        // The header text calls getYearMonthLabel directly, without the
                        // nonzero-year check used for the month row. Its details are the selected
                        // page's summaries, shown in the account's currency.
                        SearchDetailList(
                            textVal = inOutDetailText.value,
                            headerText = "${getYearMonthLabel(selectedTabData.startYear, selectedTabData.startMonth)}",
                            details = selectedTabData.allSummaries,
                            modifier = Modifier.fillMaxWidth(),
                            navController = navController,
                            currencyCode = accountVal.currency,
                            unreadSetting = unreadSetting.value,
                            onUnreadClick = CreditDetailReadTransaction(creditCardDetailsViewModel),
                            setLlistHeaderInPriceValue = null,
                            setLlistHeaderOutPriceValue = null,
                            isSmallDevice = isSmallDevice
                        )
                        // Adds bottom space after the list.
                        CreditFooter()
                    }
                }
            }
        )
    }
}

/**
 * Draws one pager card. It sums the given summaries into incoming and outgoing totals and reports
 * them as text through setDetailInOutTextValue. It shows the account's name and number, the
 * current balance (only for the current month), the month total, and, when the account has a due
 * date, the debit info row.
 */
@Composable
fun CreditHeader(
    creditCardDetailsViewModel: CreditCardDetailsViewModel,
    account: Account,
    yearValue: Int,
    monthValue: Int,
    amountBalance: Double,
    totalValue: Double,
    details: List<FinancialSummary>,
    setDetailInOutTextValue: (String) -> Unit
) {
    // Uses the device's default time zone. The card counts as the current month only when both the
    // month and the year match today.
    val currentDate = ZonedDateTime.now()
    val currentMonthYear = currentDate.monthValue == monthValue && currentDate.year == yearValue
    var detailInOutTextValue = ""
    var incomingValue = 0.0
    var outgoingValue = 0.0
    var containsIncoming = false
    var containsOutgoing = false
    // Zero amounts are counted in neither total. For example, amounts of 5000, -3000 and -2000
    // give an incoming total of 5000 and an outgoing total of -5000.
    details.forEach { value ->
        if (value.amount > 0) {
            incomingValue = incomingValue.plus(value.amount)
            containsIncoming = true
        }
        if (value.amount < 0) {
            outgoingValue = outgoingValue.plus(value.amount)
            containsOutgoing = true
        }
    }
    // Each part appears only if at least one matching amount exists, so a month with no
    // transactions reports an empty string.
    if (containsIncoming) {
        detailInOutTextValue =
            "入${toStringMoney(incomingValue, account.currency)}"
    }
    if (containsOutgoing) {

        // Two spaces separate the parts only when both are present. The example above yields 入
        // followed by 5000, two spaces, then 出 followed by 5000, each formatted by toStringMoney.
        if (detailInOutTextValue.isNotEmpty()) {
            detailInOutTextValue = "$detailInOutTextValue  "
        }

        // The outgoing sum is negative, so abs turns it into a positive amount for display.
        detailInOutTextValue =
            "${detailInOutTextValue}出${
                toStringMoney(
                    abs(outgoingValue),
                    account.currency
                )
            }"
    }
    // Called during every composition of each card, which writes the text into the screen's
    // accountDetailMessage state.
    setDetailInOutTextValue(detailInOutTextValue)
    // Formats the month shown on this card. The month and year come from the selected page, not
    // from the page being drawn.
    val yearMonth = "${getYearMonthLabel(yearValue, monthValue)}"
    CustomCard(
        contentPadding = PaddingValues(top = 16.dp, bottom = 12.dp),
        border = BorderStroke(1.dp, tlv_colors_secondary_110)
    ) {
        // The current balance is only visible on the current month's page
        val currentMonthAlpha = if (currentMonthYear) 1f else 0f
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {


                // weight(1f) gives the name column all the width not taken by the fixed 32 dp card
                // icon.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Long account names are cut to two lines with an ellipsis, so the card height
                    // stays bounded.
                    Text(
                        text = account.institutionAccountName,
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // The number line is composed only when the account has one.
                    account.institutionAccountNumber?.let {
                        Text(
                            text = it,
                            fontSize = 13.sp,
                        )
                    }
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_creditcard),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hidden through alpha rather than removed, so the row keeps its space and cards
                // for other months keep the same height.
                Text(
                    text = stringResource(id = R.string.home_393__1_1_2_1__5_label),
                    modifier = Modifier
                        .alpha(currentMonthAlpha)
                        .weight(1f),
                    fontSize = 14.sp,
                )
                // For displaying 'currency'
                val balance = toStringMoney(
                    amountBalance,
                    account.currency
                )
                // The height limit is read from and written back to the view model. Every card
                // therefore shares one stored value, and that value outlives recomposition.
                AutoSizeText(
                    text = balance,
                    modifier = Modifier
                        .heightMax(creditCardDetailsViewModel.totalCurrentMoneyHeightDp.dp) {
                            creditCardDetailsViewModel.totalCurrentMoneyHeightDp = it.value
                        }
                        .alpha(currentMonthAlpha),
                    fontSize = 28.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Fixed gap between the balance row and the month total row.
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Stacks the label text and the month text vertically, beside the total amount.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.home_394__1_1_2_1__6_label),
                        fontSize = 15.sp,
                    )

                    Spacer(modifier = Modifier.width(24.dp))

                    Text(
                        text = yearMonth,
                        fontSize = 15.sp
                    )
                }

                // For displaying 'currency'
                val total = toStringMoney(
                    totalValue,
                    account.currency
                )
                // Uses a second shared height kept in totalMoneyHeightDp, separate from the
                // balance height above.
                AutoSizeText(
                    text = total,
                    modifier = Modifier
                        .heightMax(creditCardDetailsViewModel.totalMoneyHeightDp.dp) {
                            creditCardDetailsViewModel.totalMoneyHeightDp = it.value
                        },
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // The divider and the debit info appear only for accounts that have a due balance date.
        account.dueBalanceDate?.let {
            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = tlv_colors_secondary_10
            )
            CreditCardInfo(account, currencyCode = account.currency)
        }
    }
}

/**
 * Shows one info line giving the debit date split into year, month and day, with the debit amount
 * in bold.
 */
@Composable
fun CreditCardInfo(creditVal: Account, currencyCode: String) {
    Row(
        modifier = Modifier
            .padding(start = 19.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            tint = tlv_colors_primary_100
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = buildAnnotatedString {
                // The date parts are read from dueBalanceDate. Its only caller here composes this
                // row only when that date is non-null.
                append("現在の利用残高のうち、${creditVal.dueBalanceDate?.year}年${creditVal.dueBalanceDate?.monthValue}月${creditVal.dueBalanceDate?.dayOfMonth}日の引落金額は")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The amount is shown as an absolute value, so a negative due amount reads as
                    // positive.
                    append(
                        creditVal.dueBalanceAmount?.let {
                            toStringMoney(abs(it), currencyCode)
                        }.toString()
                    )
                }
                append("です")
            },
            fontSize = 13.sp,
        )

    }
}

/**
 * Adds fixed 48 dp space after the transaction list.
 */
@Composable
fun CreditFooter() {
    Spacer(modifier = Modifier.height(48.dp))
}


/**
 * Passes an empty Bundle, so there is no "listId"; whether any account matches depends on the
 * collected accounts.
 */
@ExperimentalMaterial3Api
@Preview
@Composable
private fun CreditDetailScreenPreview() {
    // The two separate nav controllers fill the parent and inner navigation parameters.
    val navController = rememberNavController()
    val navHostController = rememberNavController()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LightGray),
        contentAlignment = Alignment.TopStart,
    ) {
        CreditDetailScreen(
            parentNavController = navController,
            navController = navHostController,
            arguments = Bundle(),
        )
    }
}

/**
 * Compared against the configuration's screenHeightDp, so the unit is dp. Screens shorter than
 * this get a scrolling column.
 */
@Suppress("ConstPropertyName")
const val SMALL_DEVICE_HEIGHT_1_1_2_1 = 800
