/*
 * Shows a swipeable welcome walkthrough with one page per WelcomeShowCase value, followed by
 * sign-up. A single PagerState is created in WelcomeShowCaseScreen and shared by the pager, the
 * top bar and the bottom bar, so all three follow the same current page index. The top-bar skip
 * text and the bottom button both pop this screen and navigate to the sign-up route; the bottom
 * button instead advances the pager on earlier pages. The dot indicator and the page content read
 * only that shared index, and the skip path also sends an analytics event chosen from it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.NavStackAwareBackButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_30
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import kotlinx.coroutines.launch

/**
 * Needs the Material3 experimental opt-in because it uses SmallTopAppBar and
 * TopAppBarDefaults.smallTopAppBarColors.
 */
@ExperimentalMaterial3Api
@Composable
fun WelcomeShowCaseScreen(
    navController: NavController,
) {

    // The pager starts at page 0. Reading currentPage in the top bar and bottom bar recomposes
    // them on every page change, which keeps the skip text, dots and button label in step with the
    // pager.
    val pagerState= rememberPagerState()

    Scaffold(
        modifier =
            Modifier
                .systemBarsPadding()
                .navigationBarsPadding(),

        topBar = {
            SmallTopAppBar(
                title = {

                },
                navigationIcon = {
                    NavStackAwareBackButton(navController)
                },

                actions = {
                    // shows text for only first 2 onboarding screens
                    if (pagerState.currentPage < 2) {
                        // The clickable modifier comes before padding, so the 16dp end padding is
                        // inside the tap area.
                        Text(
                            text = stringResource(id = R.string.onBoarding_7__0_1_1_0__3_button),
                            modifier = Modifier
                                .clickable {
                                    // The event is sent before navigating, while currentPage still
                                    // names the page the user skipped from.
                                    sendWalkThroughSkipEvent(pagerState.currentPage)
                                    // Popping first removes the top back-stack entry before
                                    // sign-up is pushed, so going back from sign-up does not land
                                    // on this walkthrough when it is on top.
                                    navController.popBackStack()
                                    navController.navigate(OnboardingRoute.Signup.mainRoute)
                                }
                                .padding(end = 16.dp),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor =  tlv_colors_white,
                    navigationIconContentColor = tlv_colors_secondary_110,
                    titleContentColor = tlv_colors_secondary_110,
                    actionIconContentColor = tlv_colors_primary_100,
                )
            )
        },
        bottomBar = {
            ShowCaseBottom(
                pagerState,
                navController,
            )
        },
        containerColor = tlv_colors_white,
        contentColor =  tlv_colors_secondary_110
    ) { paddingValues: PaddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Page index equals the enum ordinal, so page n renders values()[n]; adding or
                // reordering enum constants changes the page count and the order.
                HorizontalPager(
                    count = WelcomeShowCase.values().size,
                    state = pagerState,
                    verticalAlignment = Alignment.Top,
                    content = {
                        WelcomeInnerPage(wsc = WelcomeShowCase.values()[it])
                    }
                )
            }
        }
    }
}

/**
 * Holds the page indicator and the primary button that either advances the pager or finishes into
 * sign-up.
 */
@Composable
private fun ShowCaseBottom(pagerState: PagerState, navController: NavController) {
    // animateScrollToPage is a suspend function, so the click handler needs a scope; this one is
    // tied to the composition and is cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .border(
                1.dp,
                tlv_colors_secondary_20,
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .background(tlv_colors_white)
            .padding(20.dp)
            .wrapContentHeight()
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The dot count defaults to the pager's own pageCount, so it tracks the number of enum
            // values.
            MyHorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 14.dp),
            )

            // the last page shows a different label and leads to sign-up
            val buttonText = if (pagerState.currentPage == 2) {
                stringResource(id = R.string.onBoarding_21__0_1_1_2__5_button)
            } else {
                stringResource(id = R.string.onBoarding_10__0_1_1_0__6_button)
            }

            // The branch uses >= 2 while the label uses == 2, so any page from index 2 onward
            // leads to sign-up.
            PrimaryFilledButton(
                text = buttonText,
                onClick = {
                    if (pagerState.currentPage >= 2) {
                        navController.popBackStack()
                        navController.navigate(OnboardingRoute.Signup.mainRoute)
                    } else {
                        // Scrolls one page forward with animation, for example from index 0 to 1.
                        // The button on index 2 never reaches this branch, so the target stays
                        // within the page range.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
            )
        }
    }
}
/**
 * Draws one shape per page in a centered row. The current page is a wider bar and the rest are
 * small dots.
 */
@Composable
fun MyHorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    activeindicatorWidth: Dp = 24.dp,
    spacing: Dp = 6.dp,
    indicatorShape: Shape = CircleShape,
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // indicatorHeight defaults to indicatorWidth, so inactive dots are 8x8dp. With
            // CircleShape, the 24x8dp active one becomes a pill.
            val inactiveModifier = Modifier
                .size(indicatorWidth, indicatorHeight)
                .background(tlv_colors_primary_30, indicatorShape)

            val activeModifier = Modifier
                .size(activeindicatorWidth, indicatorHeight)
                .background(tlv_colors_primary_100, indicatorShape)


            // With three pages and page 1 current, the row is dot, bar, dot, for a width of 8+24+8
            // plus 2×6 spacing, which is 52dp.
            repeat(pageCount) {
                if (it == pagerState.currentPage) {
                    Box(modifier = activeModifier)
                } else {
                    Box(modifier = inactiveModifier)
                }
            }
        }
    }

}


/**
 * Maps a page index to its skip analytics event by comparing against enum ordinals. Any index that
 * matches neither Page1 nor Page2 sends nothing.
 */
internal fun sendWalkThroughSkipEvent(page: Int) {
    when (page) {
        WelcomeShowCase.Page1.ordinal -> {
            sendAnalytics(FireBaseEvent.TapScreen1SkipButton)
        }
        WelcomeShowCase.Page2.ordinal -> {
            sendAnalytics(FireBaseEvent.TapScreen2SkipButton)
        }
    }
}

/**
 * Lays out a single walkthrough page: an illustration picked per enum value, then the value's
 * title and content string resources.
 */
@Composable
internal fun WelcomeInnerPage(wsc: WelcomeShowCase) {

    // verticalScroll lets the 320dp image plus text scroll inside the page when the available
    // height is shorter.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // Page1 and Page2 get their own drawables, and the else branch gives ic_about3 to
            // every other value.
            when(wsc){
                WelcomeShowCase.Page1 -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_about1),
                        "Contact profile picture",
                        modifier = Modifier
                            .height(320.dp)
                    )
                }
                WelcomeShowCase.Page2 -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_about2),
                        "Contact profile picture",
                        modifier = Modifier
                            .height(320.dp)
                    )
                }
                else -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_about3),
                        "Contact profile picture",
                        modifier = Modifier
                            .height(320.dp)
                    )
                }
            }

        }
        // Spacing here and below separates the image, title and body text.
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = wsc.title),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left
            )
        )

        Spacer(Modifier.height(12.dp))

        // Body text keeps the title's left alignment and full width so both start at the same
        // edge.
        Text(
            text = stringResource(id = wsc.content),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 15.sp,
                textAlign = TextAlign.Left
            )
        )
    }
}
