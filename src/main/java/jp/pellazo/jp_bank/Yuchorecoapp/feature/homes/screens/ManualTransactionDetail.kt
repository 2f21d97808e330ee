/*
 * Shows a manual-entry account's monthly summaries as a swipeable pager, with the selected month's
 * transaction list beneath it. The screen reads summaries and the account from the view model's
 * state. It takes the account id from the navigation arguments, loads the summaries once, and
 * records the screen in the activity-wide session. Search text from the top bar stores a filter
 * and reloads the same account's summaries. The pager's current page picks which summary feeds the
 * detail list. Header and RoundButton are small card and button wrappers with fixed styling.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SafeButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSearch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ManualDetailList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TargetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/*
 * 手動データ連携明細画面
 */
@Composable
fun ManualTransactionDetailScreen(
    navController: NavController,
    arguments: Bundle?,
    manualTransactionViewModel: ManualTransactionDetailViewModel = mavericksViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // UIデータ取得
    val manualFinancialSummaries by manualTransactionViewModel.collectAsState(ManualTransactionDetailViewModel.State::manualFinancialSummaries)
    // The account is nullable, and the detail list below is composed only once it is non-null.
    val manualAccount by manualTransactionViewModel.collectAsState(ManualTransactionDetailViewModel.State::account)

    // Search用filteredText
    var filteredText = remember { mutableStateOf(TextFieldValue("")) }
    // 口座Id取得
    val accountId = arguments?.getString("accountId") ?: ""

    // The Unit key runs this block once when the screen enters composition, not on every
    // recomposition, so the initial load and session updates are not repeated.
    LaunchedEffect(Unit) {
        // This loads with whatever filter the view model already holds, so an earlier search stays
        // applied.
        manualTransactionViewModel.updateSummaries(accountId)
        // The session view model is scoped to the activity, so the screen name set here is shared
        // with other screens in the same activity.
        sessionViewModel.setScreenName("ManualTransactionDetail")
        sessionViewModel.setDisplayPoint()
    }

    // The pager starts at page 0. Because of reverseLayout, that first summary sits at the
    // trailing edge, and higher pages are reached by swiping toward the leading edge.
    val pagerState = rememberPagerState(0)
    // The top bar keeps its own text state in filteredText, while the view model only learns the
    // text through the callback below.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(false)
            .background(Color.White),
        topBar = {
            TopBackBarSearch(
                stringResource(id = R.string.home_434__1_1_6_0_2_label),
                navController,
                filteredText,
                remember(manualTransactionViewModel) {
                    { text: String ->
                        // The filter is stored first, then the summaries are rebuilt with it.
                        manualTransactionViewModel.setFilteredText(text)
                        // Only the view model is a remember key, so the lambda keeps the accountId
                        // it captured when it was first remembered.
                        manualTransactionViewModel.updateSummaries(accountId)
                    }
                },
                TargetScreen.MANUAL_DETAIL
            )
        },
        containerColor = Color.White,
    ) { paddings ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 上スクロール日付選択
            HorizontalPager(
                count = manualFinancialSummaries.size,
                state = pagerState,
                reverseLayout = true,
                itemSpacing = 20.dp,
                contentPadding = PaddingValues(horizontal = 40.dp, vertical = 15.dp)
            ) { page ->
                ManualTransactionPageContent(
                    manualTransactionViewModel,
                    manualFinancialSummaries,
                    manualAccount,
                    navController,
                    accountId,
                    page
                )
            }

            // 選択中ページの明細一覧
            val selectedTab = manualFinancialSummaries.getOrNull(pagerState.currentPage)
            // currentPage can point past a list that has shrunk after filtering. In that case
            // getOrNull gives null, and the list shows an empty header, zero income and outcome,
            // and no rows. For example, if the list has 2 summaries and the current page is 3, the
            // selected summary is null.
            manualAccount?.let { account ->
                ManualDetailList(
                    headerText = selectedTab?.let { "${it.startYear}年${it.startMonth}月" } ?: "",
                    income = selectedTab?.income ?: 0.0,
                    outcome = selectedTab?.outcome ?: 0.0,
                    summaries = selectedTab?.allSummaries ?: emptyList(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    account.currency,
                    ManualTransactionCreateNavigation(navController, accountId)
                )
            }
        }
    }
}

/**
 * Draws a bordered card with 20dp horizontal and 16dp vertical padding. The two callbacks default
 * to no-ops so callers such as the preview can leave them out.
 */
@Composable
internal fun Header(
    accountName: String,
    cashValue: String,
    onBalanceChange: () -> Unit = {},
    onDetailChange: () -> Unit = {}
) {
    CustomCard(
        border = BorderStroke(1.dp, tlv_colors_secondary_110),
        contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
    ) {
        // The full width lets HeaderLayout span the card's whole inner width.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            HeaderLayout(accountName, cashValue, onBalanceChange, onDetailChange)
        }
    }
}

/**
 * title is a string resource id, resolved when the button is composed, so it follows the current
 * locale.
 */
@Composable
internal fun RoundButton(modifier: Modifier = Modifier, @StringRes title: Int, onClick: () -> Unit) {
    SafeButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = tlv_colors_primary_100,
            contentColor = tlv_colors_white
        ),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp)
    ) {
        Text(stringResource(title), fontSize = 14.sp)
    }
}

/**
 * The second preview doubles the font scale to check how the header copes with large text.
 */
@Preview("Header", showSystemUi = true)
@Preview("Header - large", fontScale = 2f, showSystemUi = true)
@Composable
private fun PreviewHeader(
) {
    // Only the required strings are passed, so both callbacks use their no-op defaults.
    Header(
        accountName = "口座名",
        cashValue = "¥1,000,000,000"
    )
}
