/*
 * Builds the display settings screen in Compose. It reads the start day, the start-date change
 * rule and the out-of-scope flag from DisplaySettingViewModel, and the home-loan flag from
 * SessionViewModel. Each value is collected as state, and each user edit goes back as a setter
 * call on the view model it came from. A local boolean controls a modal day picker, and picking a
 * day both stores the day and closes the dialog. The private section composables keep no state of
 * their own: each takes a value and a callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.TextRadioButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingSection
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingSwitchItem
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

/**
 * Inclusive range of 31 days, listed in order by DayPicker, so day d sits at list index d - 1;
 * DayPicker relies on this for its initial scroll position.
 */
val daysOfMonth = 1..31
/**
 * Appends 日 to the number, and only day 31 also gets the month-end suffix; for example 5 gives
 * "5日" and 31 gives "31日（月末日）".
 */
fun getDayLabel(dayLabel: Int): String {
  val isEndOfMonth = dayLabel == 31

  return "${dayLabel}日${if (isEndOfMonth) "（月末日）" else ""}"
}

@Composable
fun DisplaySettingScreen(
  navController: NavController,
  displaySettingViewModel: DisplaySettingViewModel = mavericksActivityViewModel(),
  sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
  // Destructured into value and setter. Plain remember keeps the flag across recompositions but
  // not across configuration changes, so an open dialog is closed again after one.
  val (showDayPickerDialog, setShowDayPickerDialog) = remember { mutableStateOf(false) }
  // Each collectAsState call subscribes to a single property selected from the view model state,
  // and this composable recomposes when that value changes.
  val howToChangeStartDate by displaySettingViewModel.collectAsState(DisplaySettingViewModel.State::howToChange)
  val isAddHomeLoan by sessionViewModel.collectAsState(SessionViewModel.State::isAddHomeLoan)
  val startDay by displaySettingViewModel.collectAsState(DisplaySettingViewModel.State::startDay)
  val showOutOfScopeOfAggregation by displaySettingViewModel.collectAsState(DisplaySettingViewModel.State::showOutOfScope)

  // With the Unit key this runs once each time the screen enters composition, not on
  // recomposition. Leaving and returning fetches the settings again.
  LaunchedEffect(Unit) {
    sessionViewModel.setScreenName("ApplicationSettings")
    displaySettingViewModel.fetchSettings()
  }

  if (showDayPickerDialog) {
    // The dialog needs a loaded startDay. If the flag is set while startDay is still null, nothing
    // is shown, but the flag stays true, so the dialog appears as soon as the day arrives.
    startDay?.let {
      // The callback stores the day first, then clears the flag, which removes DayPicker from
      // composition.
      DayPicker(
        defaultDay = it,
        onDaySelect = { day ->
          displaySettingViewModel.setStartDay(day)
          setShowDayPickerDialog(false)
        }
      )
    }
  }

  Scaffold(
    modifier =
      Modifier
        .systemBarsPadding(false)
        .background(Color.White),
    topBar = { TopBackBar(stringResource(R.string.settings_416__4_0_0__27_label), navController) },
    containerColor = Color.White
  ) {
    // padding(it) applies the Scaffold's inner padding so content starts below the top bar; the
    // whole column scrolls, not the individual sections.
    Column(
      modifier =
        Modifier
          .padding(it)
          .padding(horizontal = 20.dp)
          .verticalScroll(rememberScrollState())
    ) {
      SubTitle(
        title = stringResource(R.string.settings_418__4_10_0_0_2_label),
        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
      )
      // Tapping the row only opens the picker; the day itself changes only through DayPicker's
      // callback.
      DateSelectionSection(startDay) { setShowDayPickerDialog(true) }
      Spacer(Modifier.height(16.dp))
      // The chosen option is passed unchanged to the view model, and the radio buttons update only
      // after that state comes back through collectAsState.
      HowToChangeStartDateSection(howToChangeStartDate) {
        displaySettingViewModel.setHowToChange(
          it
        )
      }

      SubTitle(
        title = stringResource(R.string.settings_419__4_10_0_0_3_label),
        modifier = Modifier.padding(top = 40.dp, bottom = 8.dp)
      )
      // The home loan setting is stored through the session, so it outlives this screen's state.
      MortgageLoanSection(isAddHomeLoan) { checked ->
        sessionViewModel.storeAddHomeLoan(checked)
      }

      SubTitle(
        title = stringResource(R.string.display_transaction_title),
        modifier = Modifier.padding(top = 40.dp, bottom = 8.dp)
      )
      OutOfScopeOfAggregationSection(showOutOfScopeOfAggregation) {
        displaySettingViewModel.setOutOfScope(
          it
        )
      }
    }
  }
}

/**
 * Shows the current day in a bordered box followed by 日; the entire row is the tap target, not
 * just the box.
 */
@Composable
private fun DateSelectionSection(
  date: Int?,
  onDaySelect: () -> Unit
) {
  SettingSection(title = R.string.settings_421__4_10_0_0_5_label) {
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .clickable { onDaySelect() }
          .padding(vertical = 16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A null day renders as an empty string, so the box keeps its 64dp width with no number,
      // right-aligned when present.
      Text(
        text = date?.toString().orEmpty(),
        modifier =
          Modifier
            .width(64.dp)
            .border(
              BorderStroke(width = 1.dp, color = tlv_colors_secondary_80),
              shape = RoundedCornerShape(12.0.dp)
            )
            .background(tlv_colors_secondary_5, RoundedCornerShape(12.0.dp))
            .padding(8.dp),
        color = tlv_colors_secondary_110,
        textAlign = TextAlign.End
      )
      Text(
        text = "日",
        modifier = Modifier.padding(start = 8.dp),
        color = tlv_colors_secondary_110
      )
    }
  }
}

/**
 * Renders one radio button for each of the three HowToChangeStartDate values shown. A button is
 * selected when its value equals selectedValue, so at most one is marked. Tapping sends that value
 * to the caller without changing anything locally.
 */
@Composable
private fun HowToChangeStartDateSection(
  selectedValue: HowToChangeStartDate,
  onValueChange: (HowToChangeStartDate) -> Unit
) {
  SettingSection(title = R.string.settings_422__4_10_0_0_6_label) {
    TextRadioButton(
      selected = selectedValue == HowToChangeStartDate.NO_CHANGE,
      title = stringResource(R.string.settings_423__4_10_0_0_7_label),
      modifier = Modifier.fillMaxWidth(),
      padding = PaddingValues(top = 8.dp, bottom = 8.dp),
      onSelected = {
        onValueChange(HowToChangeStartDate.NO_CHANGE)
      }
    )
    TextRadioButton(
      selected = selectedValue == HowToChangeStartDate.SHIFT_BEFORE,
      title = stringResource(R.string.settings_424__4_10_0_0_8_label),
      modifier = Modifier.fillMaxWidth(),
      padding = PaddingValues(top = 8.dp, bottom = 8.dp),
      onSelected = {
        onValueChange(HowToChangeStartDate.SHIFT_BEFORE)
      }
    )
    TextRadioButton(
      selected = selectedValue == HowToChangeStartDate.SHIFT_AFTER,
      title = stringResource(R.string.settings_425__4_10_0_0_9_label),
      modifier = Modifier.fillMaxWidth(),
      padding = PaddingValues(top = 8.dp, bottom = 8.dp),
      onSelected = {
        onValueChange(HowToChangeStartDate.SHIFT_AFTER)
      }
    )
  }
}

/**
 * Passes the flag and callback straight to one switch; the caller decides where the value is
 * stored.
 */
@Composable
private fun MortgageLoanSection(
  enabled: Boolean,
  onChange: (Boolean) -> Unit
) {
  SettingSection(title = R.string.settings_420__4_10_0_0_4_label) {
    SettingSwitchItem(
      checked = enabled,
      title = R.string.settings_414__4_0_0__12_label,
      onChange = onChange
    )
  }
}

/**
 * Same shape as MortgageLoanSection, wired to the out-of-scope display flag.
 */
@Composable
private fun OutOfScopeOfAggregationSection(
  enabled: Boolean,
  onChange: (Boolean) -> Unit
) {
  SettingSection(title = R.string.display_transaction_out_of_scope_of_aggregation) {
    SettingSwitchItem(
      checked = enabled,
      title = R.string.display_transaction_display_out_of_scope_of_aggregation,
      onChange = onChange
    )
  }
}

@Composable
private fun SubTitle(
  title: String,
  modifier: Modifier = Modifier
) {
  // The caller's modifier comes first and fillMaxWidth is appended, so callers add spacing while
  // the title always spans the full width.
  Text(
    text = title,
    modifier = modifier.fillMaxWidth(),
    color = tlv_colors_secondary_110,
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Start
  )
}

/**
 * Modal list of days 1 to 31 that reports the tapped day. The highlight state starts from
 * defaultDay; because remember has no key, a changed defaultDay is ignored while the dialog stays
 * in composition.
 */
@Composable
private fun DayPicker(
  defaultDay: Int,
  onDaySelect: (Int) -> Unit
) {
  val (selectedDay, setSelectedDay) = remember { mutableStateOf(defaultDay) }
  // Scrolls so the default day is the first visible row; for example defaultDay 15 gives index 14.
  val state = rememberLazyListState(initialFirstVisibleItemIndex = defaultDay - 1)

  // Dismissal requests are ignored; the dialog closes once a day is picked.
  Dialog(onDismissRequest = {}) {
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .background(
            color = tlv_colors_white,
            shape = RoundedCornerShape(4.dp)
          )
    ) {
      Text(
        text =
          stringResource(R.string.settings_426__4_10_0_0_10_label),
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        fontWeight = FontWeight.Bold
      )
      LazyColumn(modifier = Modifier.fillMaxWidth(), state = state) {
        // Converting the range gives 31 items in ascending order, matching the index arithmetic
        // above.
        items(daysOfMonth.toList()) { day ->
          Text(
            text = getDayLabel(day),
            modifier =
              Modifier
                .fillMaxWidth()
                .clickable {
                  // The highlight is updated before the callback. The caller closes the dialog
                  // right away, so the new highlight is usually not seen.
                  setSelectedDay(day)
                  // Hands the day to the caller, which owns storing it and dismissing the dialog.
                  onDaySelect(day)
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .background(
                  color = if (selectedDay == day) tlv_colors_secondary_5 else Color.Transparent
                )
          )
        }
      }
    }
  }
}
