package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@Composable
fun HomeMainScreen(
    parentNavController: NavController,
    navController: NavController,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    homeViewModel: HomeViewModel = mavericksActivityViewModel(),
) {
    // Only this field is collected, so other HomeViewModel state changes do not recompose this
    // screen.
    val hasFinancialData by homeViewModel.collectAsState(HomeViewModel.State::hasFinancialData)
    val mtHandler = LocalMtHandlerProvider.current

    // Keyed on Unit, so this runs once per entry into composition, not on recomposition; the error
    // collector is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("HomeMainScreen")
        sessionViewModel.fetchConfirmedTermsOfService()
        
        // MTリフレッシュエラーをリアルタイムで監視
        mtHandler.currentRefreshError
            .mapNotNull { it }
            .onEach { refreshError -> 
                refreshErrorHandler(homeViewModel, mtHandler, refreshError) 
            }
            .launchIn(this)
        
        // 画面表示のタイミングに、ユーザーの所有ポイント情報を更新
        sessionViewModel.setDisplayPoint()
    }

    // Runs on every recomposition, not once, unlike the effect block above.
    sessionViewModel.setIsTargetEditScreen(false)

    // ホーム画面表示（MTリンク済みの場合のみ）
    when {
        // hasFinancialData may be null before it is known; null counts as connected, so only an
        // explicit false shows the link screen.
        hasFinancialData != false -> {
            HomeConnectedScreen(
                parentNavController = parentNavController,
                navController = navController,
                sessionViewModel = sessionViewModel,
                homeViewModel = homeViewModel
            )
        }
        else -> {
            AddMtLinkHomeScreen(
                parentNavController = parentNavController,
                navController = navController,
                homeViewModel = homeViewModel
            )
        }
    }
}
