/*
 * Helpers for the home screen: one subtracts buffered monthly amounts from a balance, one picks a
 * month relative to now, and one masks a number string based on a flag in the shared HomeViewModel
 * state. The first two use only their arguments and the system clock. The third reads view model
 * state, so it must run in a Compose tree hosted by a ComponentActivity.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.extractActivityFromContext
import com.airbnb.mvrx.compose.findFragmentFromView

import java.time.ZoneId
import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel

/**
 * Walks month by month from the month after (month, year) through the stop month, then subtracts
 * the sum of each month's buffer value from totalAmountBalance. Keys are the year followed by the
 * month with no padding, so March 2024 is "20243". Example: a start of 3/2024 with static 5/2024
 * sums "20244" and "20245". The start must be at or before the stop point, or the stop test is
 * never met.
 */
fun getMonthAmountBalance(
    month: Int,
    year: Int,
    staticMonth: Int,
    staticYear: Int,
    buffer: Map<String, Double>,
    totalAmountBalance: Double
): Double {
    var sumIncomeExpenseBalance = 0.0
    var month = month
    var year = year
    var isLoop = true
    while (isLoop) {
        // The test runs before the step, so the matching iteration still adds one more month. For
        // example, from 11/2023 with static 1/2024, it stops on December and adds "202312" and
        // then "20241".
        if (month == staticMonth && year == staticYear
            || month == staticMonth - 1 && year == staticYear
            || month == 12 && staticMonth == 1 && year == staticYear - 1) {
            isLoop = false
        }
        month += 1
        if (month == 13) {
            year += 1
            month = 1
        }
        // Months missing from buffer count as zero.
        sumIncomeExpenseBalance += buffer["${year}${month}"] ?: 0.00
    }
    return totalAmountBalance - sumIncomeExpenseBalance
}

@Composable
fun getCurrentDate(navBackIndex: Int, lastMonth: Int): ZonedDateTime {
    val currentDate = ZonedDateTime.now(ZoneId.systemDefault())
    var navBackIndexTemp = navBackIndex
    // Limits how far back to go to lastMonth - 1 months. With lastMonth 12, an index of 15 goes
    // back 11 months.
    if (navBackIndexTemp >= lastMonth) {
        navBackIndexTemp = lastMonth - 1
    }
    return currentDate.minusMonths(navBackIndexTemp.toLong())
}

@OptIn(InternalMavericksApi::class)
@Composable
fun getNumericMask(numeric: String): String {
    val activityTemp =
        extractActivityFromContext(LocalContext.current)
            ?: throw java.lang.IllegalStateException("LocalContext is not a ComponentActivity!")
    val owner = extractActivityFromContext(LocalContext.current)
        ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
    val viewModelStoreOwner = activityTemp as? ViewModelStoreOwner
            ?: throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
    val savedStateRegistry = (activityTemp as? SavedStateRegistryOwner
            ?: throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")).savedStateRegistry

    val view = LocalView.current
    // Uses a fragment-scoped context when the current view sits in a fragment, and an
    // activity-scoped one otherwise. This decides which HomeViewModel instance is shared.
    val viewModelContext = remember(activityTemp, owner, viewModelStoreOwner, savedStateRegistry) {
        val fragment = activityTemp as? Fragment
            ?: findFragmentFromView(view)
        if (fragment != null) {
            FragmentViewModelContext(
                owner, fragment.arguments?.get("mavericks:arg"), fragment
            )
        } else {
            ActivityViewModelContext(
                owner, owner.intent.extras?.get("mavericks:arg"), viewModelStoreOwner, savedStateRegistry
            )
        }
    }
    val viewModel: HomeViewModel =
        remember(HomeViewModel::class, viewModelContext) { MavericksViewModelProvider.get(HomeViewModel::class.java, HomeViewModel.State::class.java, viewModelContext, HomeViewModel::class.java.name) }
    val isNumericMask by viewModel.collectAsState(HomeViewModel.State::isNumericMask)
    // When the flag is true, the string is returned unchanged. An empty string has no first digit
    // and gives "---,---".
    return if (isNumericMask) {
        numeric
    } else {
        // Keep a leading non-digit character, such as a leading "-"
        val headNumstr = if (numeric.take(1).toIntOrNull() == null) {
            // For "-1,234" this yields "-", so the result is "----,---".
            numeric.take(1)
        }else{
            ""
        }
        headNumstr + "---,---"
    }
}
