/*
 * Builds the connected home body from two Mavericks view models and the link handler's flows.
 * HomeViewModel supplies the user, account groups, transactions, categories and refresh errors,
 * and SessionViewModel supplies a remote-config message id and the home-loan switch. Each
 * composition turns this state into a total balance, a per-parent-category expense breakdown and
 * the list of currently active maintenance notices. These values feed a summary card with a pie
 * chart, an optional maintenance card, an optional warning card, one FinancialItem per account
 * group and a manual-entry button. MaintenanceMessageCard and getLinkTextTheme draw the first
 * active notice with a tappable link span that reports the notice id to the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getNumericMask
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.Chart
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.FinancialItem
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.WarningMessageCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.checkWarnings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.getColorIndex
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Most work here runs directly in the composable body, so it repeats on every recomposition. Only
 * the LaunchedEffect blocks and the remembered values survive between passes. By default the view
 * model is the activity-scoped Mavericks instance, so every screen of the same activity that
 * requests it gets the same state. loadMainCurrent receives the formatted total balance.
 */
@Composable
fun ConnectedBody(
    parentNavController: NavController,
    navController: NavController,
    loadMainCurrent: (String) -> Unit,
    sessionViewModel: SessionViewModel,
    homeViewModel: HomeViewModel = mavericksActivityViewModel()
) {
    // The effect is keyed on the view model instance. The user and the unread setting are fetched
    // once when this body enters composition, and again only if a different view model is passed
    // in.
    LaunchedEffect(homeViewModel) {
        homeViewModel.fetchUser()
        homeViewModel.fetchUnreadSetting()
    }
    val mtHandler = LocalMtHandlerProvider.current
    val mtLinkInteractor = mtHandler.mtLinkInteractor
    // Read once per composition and handed by value to the link handlers below, so a click uses
    // the value from the last composition rather than a fresh check.
    val isLoggedIn = mtLinkInteractor.isLoggedIn()
    // Passed on as a State object rather than a value, so the link handlers can read the
    // connection result that is current when they run.
    val isLinked = LocalMtHandlerProvider.current.isLinkConnectionSuccess.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val userState = homeViewModel.collectAsState(HomeViewModel.State::user)
    val refreshesState = homeViewModel.collectAsState(HomeViewModel.State::refreshes)
    val userValue = userState.value
    // Falls back to a fixed placeholder address while the user has not loaded. The search button
    // below ignores taps in that case, but the warning card's handler can still receive the
    // placeholder.
    val mtEmail = userValue?.mtEmail ?: "example@example.com"
    val sortedAccountGroup = homeViewModel.collectAsState(prop1 = HomeViewModel.State::accountsByTypeList)
    val transactionFinancial =
        homeViewModel.collectAsState(prop1 = transactionFinancialData)
    val categoriesData = homeViewModel.collectAsState(prop1 = HomeViewModel.State::categoriesData)
    val hasFinancialData = homeViewModel.collectAsState(prop1= HomeViewModel.State::hasFinancialData)
    val unreadSetting = homeViewModel.collectAsState(prop1 = HomeViewModel.State::unreadSetting)
    val maintenanceMessageId = sessionViewModel.collectAsState(SessionViewModel.State::remoteConfigMessageId)
    val isAddHomeLoan = sessionViewModel.collectAsState(SessionViewModel.State::isAddHomeLoan)
    // Keeps the last computed expense text across recompositions. It is overwritten only when both
    // transactions and categories are present, so the initial zero text shows until then.
    val (monthlyExpenditure, setMonthlyExpenditure) = remember { mutableStateOf("-¥0") }
    // The later assignment rebinds this local only for the current composition. The remembered map
    // instance itself is left unchanged.
    var sortedTransactionCategories: MutableMap<String, Int> = remember { mutableMapOf() }
    val refreshState = LocalMtHandlerProvider.current.currentRefresh.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Read on each composition, so turning notifications off in system settings takes effect at
    // the next recomposition.
    val notificationManager =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    val (showMaintenanceDialog, setShowMaintenanceDialog) = remember { mutableStateOf(false) }
    val showMaintenanceMessage = remember { mutableListOf<MaintenanceMessage>() }
    // Called during composition, so storeNotification runs on every recomposition for as long as
    // notifications stay disabled.
    if (!notificationManager) {
        homeViewModel.storeNotification()
    }

    // current month
    val (currentMonth, setCurrentMonth) = remember { mutableStateOf(1) }

    val refreshValue = refreshState.value
    // Only a refresh that has finished is examined; a running refresh with a null finishedAt is
    // skipped.
    if (refreshValue != null && refreshValue.finishedAt!= null ) {
        // Keyed on the refresh value, so each distinct finished refresh is processed once rather
        // than on every recomposition.
        LaunchedEffect(refreshValue) {
            val refresh = mutableListOf<RefreshesAccountGroups>()
            val refreshesAccountGroups = refreshState.value?.accountGroupsStatus
            if (refreshesAccountGroups != null) {
                // Stored refresh data is deleted before the loop, so after insertRefreshesData
                // only the groups that failed in this refresh remain.
                homeViewModel.deleteRefreshesData()
                for (status in refreshesAccountGroups) {
                    // A group counts as failed when its errorInfo is non-null. For example, groups
                    // 3, 5 and 8 with an error only on 5 produce the list [5].
                    if (status.errorInfo != null) {
                        Timber.d("Refreshes_account_home: $status")
                        refresh.add(RefreshesAccountGroups(status.mtAccountGroupId.toInt()))
                    } else {
                        // Runs once for every group without an error, so it can be called several
                        // times in one refresh.
                        homeViewModel.setRefreshesData(null)
                    }
                }
                // Inserted even when empty, which leaves no failed groups recorded for a fully
                // successful refresh.
                homeViewModel.insertRefreshesData(refresh)
            }
        }
    }

    // The fetch is issued from composition while no notice is held and the dialog is hidden. Once
    // at least one notice matches, the list stays filled, so no further fetch happens for this
    // remembered list, even after the card is dismissed.
    if (showMaintenanceMessage.isEmpty() && !showMaintenanceDialog) {
        // Get current time
        val currentZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())
        homeViewModel.fetchMaintenanceMessage { messages ->
            showMaintenanceMessage.clear()
            messages?.let {
                // A null response leaves the flag untouched, while an empty or null notification
                // list turns it off.
                if (!messages.notifications.isNullOrEmpty()) {
                    messages.notifications?.forEach { message ->
                        // Parse the ISO 8601 strings to ZonedDateTime objects
                        val fromZonedDateTime = ZonedDateTime.parse(message.from)
                        val toZonedDateTime = ZonedDateTime.parse(message.to)

                        // Check if current date falls between the 'from' and 'to' dates
                        if (currentZonedDateTime.toEpochSecond() >= fromZonedDateTime.toEpochSecond() &&
                            currentZonedDateTime.toEpochSecond() <= toZonedDateTime.toEpochSecond()
                        ) {
                            showMaintenanceMessage.add(message)
                        }
                    }
                    // Only the flag is set here; the matching notices were already collected into
                    // the remembered list above.
                    if (showMaintenanceMessage.isEmpty().not()) {
                        setShowMaintenanceDialog(true)
                    } else setShowMaintenanceDialog(false)
                } else setShowMaintenanceDialog(false)
            }
        }
    }

    // function to change the month
    setCurrentMonth(ZonedDateTime.now(ZoneId.systemDefault()).month.value)
    // A null hasFinancialData is treated like true, so the balance is also computed before that
    // flag is known.
    if (hasFinancialData.value != false) {
        val totalBalance = sortedAccountGroup.value.flat
            .filter {
                // Points groups are always excluded. Home loans count only while isAddHomeLoan is
                // true, and the `or` evaluates both operands.
                it.typeGroup != AccountTypeGroup.Points && (isAddHomeLoan.value or !(it.accountSubtype == AccountSubType.HomeLoan))
            }
            .fold(0.0) { acc, item ->
                acc + if (item.currency == "JPY") item.currentBalance else item.currentBalanceInBase
            }
            loadMainCurrent(totalBalance.toStringMoney())
    }

    //category
    val validValues = mutableMapOf<String, Int>() // To hold the names and their values

    // Category keys for the icons below, in the same order as the chart values.
    val categoriesDataName = mutableListOf<String>()
    // Four zeros are the chart's default input when there are no transactions or no categories.
    // They are cleared as soon as real categories are available.
    val newValues = mutableListOf(0, 0, 0, 0)

    if (transactionFinancial.value.isNotEmpty()) {
        val categoriesDataValue = categoriesData.value
        if (!categoriesDataValue.isNullOrEmpty()) {
            // Clear the mutable lists before reusing them
            categoriesDataName.clear()
            newValues.clear()

            var totalExpense = 0.0

            // Aggregate transactions by their parent categories
            val transactionList = transactionFinancial.value.transactionList
            // The key is nullable: transactions whose category is not found, or whose parent id
            // matches no category, are grouped under null.
            val aggregatedTransactions = mutableMapOf<Category?, MutableList<Transaction>>()

            for (transaction in transactionList) {
                val matchingCategory = categoriesData.value?.find { it.id == transaction.categoryId }
                // Only one parent level is resolved, so a grandchild category is grouped under its
                // direct parent.
                val category = if (matchingCategory?.parentId != null) {
                    categoriesData.value?.find { it.id == matchingCategory.parentId }
                } else {
                    matchingCategory
                }

                aggregatedTransactions.getOrPut(category) { mutableListOf() }.add(transaction)
            }

            // Sum the amounts for each parent category
            aggregatedTransactions.forEach { (category, transactions) ->
                var parentCategoryAmount = 0.0
                // Each amount is counted by the transaction's own category type, not the parent's.
                // Only Expense transactions add to the parent total and to totalExpense.
                transactions.forEach { transaction ->
                    val matchingCategory = categoriesData.value?.find { it.id == transaction.categoryId }
                    if (matchingCategory?.categoryType == CategoryType.Expense) {
                        parentCategoryAmount += transaction.amount
                        totalExpense += transaction.amount
                    }
                }

                // Store the parent category name and its total value
                val parentCategoryName = category?. mtEntityKey ?: "uncategorized"
                Timber.d("categoriesDataName: $parentCategoryName")
                // A null category and a category whose mtEntityKey is null both map to the same
                // fallback name, so the later one overwrites the earlier. toInt truncates toward
                // zero, so -1234.9 becomes -1234.
                validValues[parentCategoryName] = parentCategoryAmount.toInt()
            }

            // Sort the values while maintaining the association
            sortedTransactionCategories = validValues.toList()
                .sortedBy { it.second }
                .toMap() as MutableMap<String, Int>
            // The ascending sort puts the most negative total, the largest spending, first, and
            // zero or positive totals are dropped. For example, food -5000, transport -1200 and
            // salary 0 give names [food, transport] and values [-5000, -1200].
            sortedTransactionCategories.forEach { (name, value) ->
                if (value < 0) {
                    categoriesDataName.add(name)
                    newValues.add(value)
                }
            }
            // The sum of every Expense amount, formatted with withMinus set.
            setMonthlyExpenditure(totalExpense.toStringMoney(withMinus = true))
        }
    }


    Timber.d("sortedTransactionCategories: $sortedTransactionCategories")

    CustomCard (
        modifier = Modifier.wrapContentHeight(),
        border = BorderStroke(1.dp, tlv_colors_secondary_110),
        verticalAlignment = Arrangement.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Title text
            Text(
                text = stringResource(id = R.string.home_123__1_1_0__3_label),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            // The period text is built from the start and end month and day fields of the
            // transaction data, giving a range of the form "4月1日 - 4月30日".
            transactionFinancial.value.apply {
                val transactionPeriod =
                    "${startMonth}月${startDay}日 - ${endMonth}月${endDay}日"
                Text(
                    text = transactionPeriod,
                    color = tlv_colors_secondary_80,
                    fontSize = 13.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Main content
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pie chart
            Chart(
                modifier = Modifier.size(88.dp),
                values = newValues
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Display value
            Text(
                text = getNumericMask(monthlyExpenditure),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(18.16.dp))

        // Detail button
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(14.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier.wrapContentWidth()
                ) {
                    // Icons follow the sorted order, so the first icon belongs to the largest
                    // spending category.
                    if (categoriesDataName.isNotEmpty()) {
                        // At most three category icons are shown
                        run loop@{
                            // Index 0 is the largest spending category, and each icon takes its
                            // tint from getColorIndex at that same position.
                            categoriesDataName.forEachIndexed { index, item ->
                                val iconClass = getCategoryIconClass(item)
                                // A category without an icon class draws nothing, but its index
                                // still counts toward the limit of three and the color position.
                                iconClass?.let {
                                    Icon(
                                        painter = painterResource(id = it.resourceID),
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = getColorIndex(index)
                                    )
                                }

                                // Leaving the run block after index 2 caps the icons at three,
                                // with a spacer after each of the first two only.
                                if (index >= 2) return@loop
                                Spacer(modifier = Modifier.width(14.dp))
                            }
                        }
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxSize()
            ) {
                // ByMonthCategoryNavigation is called during composition and its result is used as
                // the click handler. It captures currentMonth as it was in that composition.
                Button(
                    onClick = ByMonthCategoryNavigation(navController, currentMonth, sessionViewModel),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = tlv_colors_primary_100,
                        contentColor = tlv_colors_white
                    ),
                    contentPadding = PaddingValues(14.dp, 6.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.home_124__1_1_0__3_label),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.bt_arrow_right),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }

    Spacer(modifier = Modifier.height(10.dp))

    if (showMaintenanceDialog && showMaintenanceMessage.isNotEmpty()) {
        // The card is skipped when the first active notice has the id held in the session's
        // remote-config message id.
        if (maintenanceMessageId.value != showMaintenanceMessage[0].id) {
            MaintenanceMessageCard(showMaintenanceMessage, ifRead = {
                coroutineScope.launch {
                    showMaintenanceMessage[0].id?.let {
                        // The read call runs in a coroutine, and the dialog flag is cleared right
                        // after the launch without waiting for the result. Both the success and
                        // failure callbacks do nothing.
                        homeViewModel.getAlreadyReadMessage(it, onSuccess = {
                        }, onFailed = {
                            // Do nothing
                        })
                    }
                }
                setShowMaintenanceDialog(false)
            })
        }
    }

    val accountByTypeList = sortedAccountGroup.value

    // The warning card needs refresh data to be present and checkWarnings to report a problem with
    // it for the flattened accounts.
    if (checkWarnings(refreshesState.value, accountByTypeList.flat) && refreshesState.value != null) {
        WarningMessageCard(text = stringResource(id = R.string.home_377__1_1_0__17_label), onClick = {
            coroutineScope.launch {
                handleMtLinkList(
                    isLoggedIn,
                    mtLinkInteractor,
                    mtEmail,
                    parentNavController,
                    isLinked,
                    homeViewModel,
                    userState
                )
            }
        })
    }

    Spacer(modifier = Modifier.height(32.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.home_127__1_1_0__7_label),
            color = tlv_colors_secondary_110,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        CustomButton(onClick = {
            if (userState.value != null) {
                // The analytics event is sent before the search coroutine is launched, so it is
                // recorded even if the link handling fails.
                sendAnalytics(FireBaseEvent.TapFinancialSearch)
                coroutineScope.launch {
                    handleMtLinkSearch(
                        isLoggedIn,
                        mtLinkInteractor,
                        mtEmail,
                        parentNavController,
                        isLinked,
                        homeViewModel,
                        userState
                    )
                }
            }
        }, content = {
            LinkMtButton(buttonText = stringResource(id = R.string.home_128__1_1_0__7_label))
        })
    }
    Spacer(modifier = Modifier.height(8.dp))
    if (accountByTypeList.isNotEmpty()) {
        // Groups appear in a fixed order (Bank, CreditCard, DigitalMoney, Investment, Points,
        // Other), and a group with no accounts is omitted. Missing refresh data is passed as an
        // empty list.
        accountByTypeList.find(AccountTypeGroup.Bank)?.let { accountsByType ->
            FinancialItem(
                financialList = FinancialList.from(
                    currentMonth,
                    AccountTypeGroup.Bank,
                    isAddHomeLoan.value,
                    refreshesState.value ?: emptyList(),
                    accountsByType.pairedAccounts
                ),
                navController = navController,
                unreadSetting = unreadSetting.value
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        accountByTypeList.find(AccountTypeGroup.CreditCard)?.let { accountsByType ->
            FinancialItem(
                financialList = FinancialList.from(
                    currentMonth,
                    AccountTypeGroup.CreditCard,
                    refreshes = refreshesState.value ?: emptyList(),
                    pairedAccounts = accountsByType.pairedAccounts
                ),
                navController = navController,
                unreadSetting = unreadSetting.value
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        accountByTypeList.find(AccountTypeGroup.DigitalMoney)?.let { accountsByType ->
            FinancialItem(
                financialList = FinancialList.from(
                    currentMonth,
                    AccountTypeGroup.DigitalMoney,
                    refreshes = refreshesState.value ?: emptyList(),
                    pairedAccounts = accountsByType.pairedAccounts
                ),
                navController = navController,
                unreadSetting = unreadSetting.value
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        accountByTypeList.find(AccountTypeGroup.Investment)?.let { accountsByType ->
            FinancialItem(
                financialList = FinancialList.from(
                    currentMonth,
                    AccountTypeGroup.Investment,
                    refreshes = refreshesState.value ?: emptyList(),
                    pairedAccounts = accountsByType.pairedAccounts
                ),
                navController = navController,
                unreadSetting = unreadSetting.value
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        accountByTypeList.find(AccountTypeGroup.Points)?.let { accountsByType ->
            FinancialItem(
                financialList = FinancialList.from(
                    currentMonth,
                    AccountTypeGroup.Points,
                    refreshes = refreshesState.value ?: emptyList(),
                    pairedAccounts = accountsByType.pairedAccounts
                ),
                navController = navController,
                unreadSetting = unreadSetting.value
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The Other group always uses DO_NOT_SHOW instead of the user's unread setting.
        accountByTypeList.find(AccountTypeGroup.Other)?.let { accountsByType ->
            FinancialItem(
                financialList = FinancialList.from(
                    currentMonth,
                    AccountTypeGroup.Other,
                    refreshes = refreshesState.value ?: emptyList(),
                    pairedAccounts = accountsByType.pairedAccounts
                ),
                navController = navController,
                unreadSetting = UnreadSetting.DO_NOT_SHOW
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Manual account button
    Box(modifier = Modifier.fillMaxWidth()) {
        // Navigation happens before the analytics event is sent.
        Button(
            modifier = Modifier
                .height(48.dp)
                .align(Alignment.Center),
            onClick = {
                navController.navigate(HomeRoute.ManualAccountDetail.mainRoute)
                sendAnalytics(FireBaseEvent.TapManualAccountEntry)
            },
            enabled = true,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = tlv_colors_primary_100,
                disabledContainerColor = tlv_colors_primary_100,
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.home_129__1_1_0__7_label),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    Footer()
}

/** Body text style of the linked maintenance message. */
private val bodySmallTypographyBoldColor110 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, color = tlv_colors_secondary_110)

/** The base text followed by the link text, which carries its URL as a "URL" annotation. */
private fun getLinkTextTheme(baseText: String, linkText: String, linkUrl: String): AnnotatedString =
    buildAnnotatedString {
        // The annotation pushed after the base text covers only the link text, so its range starts
        // at baseText.length. pop closes it.
        append(baseText)
        pushStringAnnotation("URL", linkUrl)
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(linkText) }
        pop()
    }

/**
 * Only the first message is drawn, so the list must not be empty; index 0 would throw otherwise.
 * The caller checks isNotEmpty first. Missing base text, link text and link URL fall back to
 * defaultMessage and two string resources.
 */
@Composable
private fun MaintenanceMessageCard(
    maintenanceMessage: MutableList<MaintenanceMessage>,
    onDismiss: (String) -> Unit,
    defaultMessage: String = ""
) {
    CustomCard(
        modifier = Modifier.background(tlv_colors_80),
        content =
        {
            val customAnnotatedString: AnnotatedString =
                getLinkTextTheme(maintenanceMessage[0].baseText ?: defaultMessage,
                    maintenanceMessage[0].linkText ?: stringResource(id = R.string.common_143__1_1_0__1_label),
                    maintenanceMessage[0].linkUrl ?: stringResource(id = R.string.setting_46__1_1_0__3_label))
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_information_circle),
                    contentDescription = null,
                    tint = tlv_colors_secondary_110
                )
                Spacer(modifier = Modifier.width(10.dp))
                ClickableText(
                    text = customAnnotatedString,
                    style = bodySmallTypographyBoldColor110,
                    onClick = { offset ->
                        customAnnotatedString.getStringAnnotations("URL", offset, offset)
                            .firstOrNull()?.let {
                                // The link URL is not opened here. A tap on the link only reports
                                // the first message's id to onDismiss, or an empty string when the
                                // id is null.
                                onDismiss(maintenanceMessage[0].id.orEmpty())
                            }
                    }
                )
            }
        }
    )
}

/**
 * Label of the button that opens the account linking from the home screen.
 */
@Composable
private fun LinkMtButton(buttonText: String) {
    Text(
        text = buttonText,
        fontSize = 14.sp
    )
}
