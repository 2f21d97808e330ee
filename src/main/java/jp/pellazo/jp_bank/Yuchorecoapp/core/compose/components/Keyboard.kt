/*
 * Draws a four-digit PIN pad whose key presses move a pager through PIN setup, confirmation, error
 * and final pages, or check a login entry against a stored PIN. NumberKeyboard keeps the typed
 * digits in remembered state and hands them to the caller's content slot. It builds rows of keys
 * from KeyboardButtonType.keyboards through KeyboardButton, which draws each key by its type and
 * reports presses back. When a fourth digit lands, a coroutine reads the pager's current page and
 * then stores the entry, compares it, or moves the pager. It reports the outcome through
 * loadMessageValue, loadDefaultPinCode, ifCertain and ifMistake.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

import kotlinx.coroutines.launch

/**
 * Pager page indices: 0 setup, 1 confirmation, 2 error, 3 blank. The key handler below compares
 * pagerState.currentPage against these same numbers written as literals.
 */
private const val PASSWORD_SETUP_PAGE = 0
private const val PASSWORD_CONFIRMATION_PAGE = 1
private const val PASSWORD_ERROR_PAGE = 2
private const val BLANK_PAGE = 3

/**
 * pagerState needs at least four pages, because the handler scrolls to pages 1, 2 and 3. With
 * isLogin, a four-digit entry on page 0 or 2 is checked against defaultPinCode. Without it, that
 * entry is kept, and a matching second entry on page 1 is passed to loadDefaultPinCode.
 * loadMessageValue(true) marks a wrong or mismatched entry, and false marks a successful step.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun NumberKeyboard(
    isFinger: Boolean = false,
    pagerState: PagerState,
    isLogin: Boolean = false,
    onClick: () -> Unit,
    loadMessageValue: (Boolean) -> Unit,
    ifCertain: () -> Unit = {},
    ifMistake: () -> Unit = {},
    defaultPinCode: String = "",
    loadDefaultPinCode: (String) -> Unit,
    content: @Composable (String) -> Unit
) {

    // Digits typed so far, from zero to four characters. This is the only value given to content,
    // so the caller displays it.
    var resultKeyValue = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    // The first entry, held while the confirmation page shows. In login mode it is compared with
    // defaultPinCode; otherwise it is compared with the second entry.
    var inputKeyValues = remember { mutableStateOf("") }
    // Holds the second entry during the comparison on the confirmation page. It is emptied again
    // when the two entries differ.
    var verifyKeyValues = remember { mutableStateOf("") }
    // Set once a four-digit entry has launched its coroutine, so further presses at length four
    // cannot launch it again. The next appended digit resets it.
    var isConfirming = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content(resultKeyValue.value)
        }
        // Fills the remaining space so the key panel sits at the bottom of the screen, below the
        // caller's content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The border rounds only the top corners, while the white background is rounded on all
            // four corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(1.dp, tlv_colors_secondary_20,RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp) )
                    .background(color = Color.White, RoundedCornerShape(20.dp))
                    .padding(horizontal = 16.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Each inner list becomes one row. KeyboardButton gives every key weight 1, so the
                // keys in a row share its width equally.
                KeyboardButtonType.keyboards.forEach { keyRows ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        keyRows.forEach { key ->
                            KeyboardButton(this, key, {

                                when (key) {

                                    is KeyboardButtonType.Number -> {


                                        // Appends only while there are fewer than four digits; a
                                        // press at four digits is ignored. Example: "123" plus key
                                        // 4 gives "1234" with isConfirming false, so the check
                                        // below fires exactly once.
                                        if (resultKeyValue.value.length <= 3){
                                            resultKeyValue.value = "${resultKeyValue.value}${key.value}"
                                            isConfirming.value = false
                                        }


                                        if (resultKeyValue.value.length == 4 && isConfirming.value == false) {
                                            isConfirming.value = true
                                                coroutineScope.launch {
                                                    // On page 3 or higher, a full entry does nothing and
                                                    // the four digits stay until cleared.
                                                    if (pagerState.currentPage < 3) {
                                                        // Page 1 outside login mode goes to the else branch
                                                        // as the confirmation entry. Every other page below
                                                        // 3 goes to first-entry handling, which acts only on
                                                        // pages 0 and 2.
                                                        if (pagerState.currentPage != 1 || isLogin) {
                                                            if (pagerState.currentPage == 0 || pagerState.currentPage == 2) {
                                                                inputKeyValues.value = resultKeyValue.value
                                                                if (!isLogin) {
                                                                    // animateScrollToPage suspends until the scroll
                                                                    // ends. The typed digits therefore stay visible
                                                                    // during the slide and are cleared only afterwards.
                                                                    pagerState.animateScrollToPage(1)
                                                                    loadMessageValue(false)
                                                                    resultKeyValue.value = ""
                                                                } else {
                                                                    // Login check. On a match, the pager jumps to the
                                                                    // blank page and ifCertain runs. Otherwise the error
                                                                    // page shows, the stored entry is dropped and
                                                                    // ifMistake runs. In both cases the typed digits are
                                                                    // then cleared.
                                                                    if (inputKeyValues.value == defaultPinCode) {
                                                                        loadMessageValue(false)
                                                                        pagerState.scrollToPage(3)
                                                                        ifCertain()
                                                                    } else {
                                                                        loadMessageValue(true)
                                                                        pagerState.scrollToPage(2)
                                                                        inputKeyValues.value = ""
                                                                        ifMistake()
                                                                    }
                                                                    resultKeyValue.value = ""
                                                                }
                                                            }
                                                        } else {

                                                               // Example: first entry "1234" and second "1243"
                                                               // clear all three values, then animate to page 2,
                                                               // where the next four digits start over as a first
                                                               // entry. A second "1234" passes "1234" to
                                                               // loadDefaultPinCode and jumps to page 3.
                                                               verifyKeyValues.value = resultKeyValue.value
                                                            if (verifyKeyValues.value != inputKeyValues.value){
                                                                verifyKeyValues.value = ""
                                                                resultKeyValue.value = ""
                                                                inputKeyValues.value = ""
                                                                loadMessageValue(true)
                                                                // The values are cleared before this suspend call,
                                                                // so the pad is already empty while the error page
                                                                // slides in.
                                                                pagerState.animateScrollToPage(2)
                                                            }else{
                                                                loadDefaultPinCode(inputKeyValues.value)
                                                                pagerState.scrollToPage(3)
                                                                resultKeyValue.value = ""
                                                            }
                                                        }
                                                    }

                                            }
                                        }
                                    }

                                    is KeyboardButtonType.None -> {

                                    }

                                    KeyboardButtonType.ClearIcon -> {
                                        // Removes the last digit and leaves an empty string
                                        // unchanged. isConfirming is not touched here, because the
                                        // next appended digit resets it anyway.
                                        resultKeyValue.value = resultKeyValue.value.dropLast(1)
                                    }
                                }
                            })
                        }
                    }
                }
                // The fingerprint button appears only when isFinger is true, and a press calls the
                // caller's onClick instead of the digit handler.
                if (isFinger) {
                    Spacer(Modifier.height(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedButton(
                            onClick = onClick,
                            modifier = Modifier,
                            shape = RoundedCornerShape(20.dp),
                            border = BorderStroke(1.25.dp, color = tlv_colors_secondary_110),
                            content = {
                                Image(
                                    painter = painterResource(id = R.drawable.fingerprint),
                                    contentDescription = null,
                                    modifier = Modifier
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}


/**
 * Draws one key inside the caller's row. None becomes an empty weighted Box that keeps the grid
 * spacing. ClearIcon becomes an icon button, and Number becomes a filled button labelled with its
 * value. Both pressable kinds pass the key itself back to onClick. The RowScope comes in as a
 * parameter so Modifier.weight can be applied outside the Row lambda.
 */
@Composable
private fun KeyboardButton(scope: RowScope, key: KeyboardButtonType, onClick: (KeyboardButtonType) -> Unit) {
    when (key) {
        is KeyboardButtonType.None -> with(scope) { Box(modifier = Modifier.weight(1f)) }
        is KeyboardButtonType.ClearIcon -> {
            with(scope) {
                IconButton(
                    onClick = { onClick(key) },
                    modifier = Modifier.weight(1f),
                    content = { Icon(painter = painterResource(id = R.drawable.clear_icon), contentDescription = null) }
                )
            }
        }
        is KeyboardButtonType.Number -> {
            with(scope) {
                // Padding is applied before heightIn, so each number button is at least 48dp tall
                // inside a 5dp vertical margin.
                Button(
                    onClick = { onClick(key) },
                    modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 5.dp).heightIn(min = 48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = tlv_colors_secondary_110, contentColor = tlv_colors_white),
                    contentPadding = ButtonDefaults.ContentPadding,
                    content = {
                        Text(
                            text = key.value.toString(),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        )
                    }
                )
            }
        }
    }
}
