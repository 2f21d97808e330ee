/*
 * A passcode setting screen driven by local Compose state. A plain list collects digits, count
 * records how many there are, and firstCode holds the first entry until it is confirmed. Each key
 * is an object built with the list and loadSet. When count reaches four, the composition body
 * joins the digits, resets the input, and then does one of three things: keeps the code as the
 * first entry, stores it through the view model and pops back, or flags a mismatch.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup.PincodeDraw

/**
 * The new passcode of the passcode change: entered once, entered again to confirm, then stored.
 * A confirmation that differs starts over with a message.
 */
@Composable
fun PassCodeSetScreen(
    navController: NavController,
    viewModel: PassCodeSetSettingsViewModel = mavericksActivityViewModel(),
) {
    // This is a plain list, not snapshot state, so changing it alone does not recompose the
    // screen; count is what triggers a redraw.
    val passcode = remember { mutableListOf<Int?>() }
    // Changed only through loadSet by the keys, and reset to 0 below once four digits are in.
    var count by remember { mutableStateOf(0) }
    var firstCode by remember { mutableStateOf<String?>(null) }
    var hasMismatch by remember { mutableStateOf(false) }
    // loadSet is the single path the key objects are given to report a new count.
    val loadSet: (Int) -> Unit = { count = it }

    // This check runs during composition, on the recomposition that follows the fourth digit.
    // Setting count to 0 schedules another pass that draws the empty input.
    if (count == 4) {
        // Digits are joined with no separator, so [1, 2, 3, 4] gives "1234".
        val code = passcode.joinToString("")
        // The list and count are reset before the branch, so the next entry starts empty whichever
        // branch runs.
        passcode.clear()
        count = 0
        when (firstCode) {
            // First entry: the code is remembered, and any mismatch message from an earlier round
            // is hidden.
            null -> {
                firstCode = code
                hasMismatch = false
            }
            // Matches when the second entry equals firstCode as a string, so entering 1234 and
            // then 1234 stores "1234".
            code -> {
                viewModel.storeCode(code)
                // PassCodePopBack is built and invoked at once, only after storeCode has been
                // called.
                PassCodePopBack(navController)()
            }
            else -> {
                // A different second entry drops firstCode, which sends the user back to the first
                // prompt, and turns on the mismatch message.
                firstCode = null
                hasMismatch = true
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBackBar(stringResource(R.string.settings_270__4_3_1_0__2_label), navController)
        Spacer(Modifier.height(32.dp))
        // The message stays visible until a new first entry resets hasMismatch.
        if (hasMismatch) {
            Text(
                text = stringResource(R.string.settings_275__4_3_1_2__1_label),
                color = tlv_colors_tertiary_attention_100,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.size(4.dp))
        }
        // The prompt depends on firstCode: one label before the first entry, another while waiting
        // for the confirmation.
        Text(
            text = stringResource(
                if (firstCode == null) R.string.settings_271__4_3_1_0__3_label else R.string.settings_274__4_3_1_1__3_label
            ),
            color = tlv_colors_secondary_110,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(19.dp))
        // take(count) limits the drawn string to count digits, so after two presses of 1 and 2,
        // PincodeDraw receives "12".
        PincodeDraw(passcode.take(count).joinToString(""))
        Spacer(Modifier.height(44.dp))
        // Keys 1 to 9 form three rows of three, and each key is its own object type.
        val digits = listOf(
            listOf(PassCodeAddDigit1(passcode, loadSet), PassCodeAddDigit2(passcode, loadSet), PassCodeAddDigit3(passcode, loadSet)),
            listOf(PassCodeAddDigit4(passcode, loadSet), PassCodeAddDigit5(passcode, loadSet), PassCodeAddDigit6(passcode, loadSet)),
            listOf(PassCodeAddDigit7(passcode, loadSet), PassCodeAddDigit8(passcode, loadSet), PassCodeAddDigit9(passcode, loadSet)),
        )
        digits.forEachIndexed { row, actions ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 40.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The label is computed from the key's position: row 1, column 2 gives 1*3+2+1 =
                // 6. This must match PassCodeAddDigit6 at that spot in digits.
                actions.forEachIndexed { column, action ->
                    PassCodeKey(action) { DigitLabel("${row * 3 + column + 1}") }
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 40.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // A blank key with an empty action fills the first column, which keeps 0 in the middle
            // column of the bottom row.
            PassCodeKey({}) { DigitLabel("") }
            PassCodeKey(PassCodeAddDigit0(passcode, loadSet)) { DigitLabel("0") }
            PassCodeKey(PassCodeDeleteDigit(passcode, true, loadSet)) { DigitLabel("←") }
        }
    }
}

/**
 * Every key is a 72dp square text button, so the rows of the grid line up.
 */
@Composable
private fun PassCodeKey(onClick: () -> Unit, label: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.size(72.dp), content = label)
}

/**
 * Digits and the arrow share one label style.
 */
@Composable
private fun DigitLabel(text: String) {
    Text(text = text, color = tlv_colors_secondary_110, fontSize = 22.sp, fontWeight = FontWeight.Bold)
}
