/*
 * Draws a modal fingerprint prompt whose heading, body text and icon tint come from a
 * FingerContentCase value, which defaults to Redy. The composable holds no state of its own. Every
 * close path goes through the caller's onDismiss, so the caller controls whether the dialog stays
 * on screen by choosing whether to compose it. The layout is a fixed-height bordered card, with
 * spacers setting the vertical gaps between title, icon, body and cancel button.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.LightGray

/**
 * The dialog shows while it is composed. The caller's onDismiss is invoked by an outside tap, the
 * back key, a tap on the fingerprint icon or the cancel button.
 */
@Composable
fun FingerDialog(onDismiss: () -> Unit, content: FingerContentCase = FingerContentCase.Redy) {
    // onDismissRequest only notifies the caller. The window goes away only once the caller stops
    // composing FingerDialog.
    Dialog(onDismissRequest = onDismiss) {
        Surface() {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The card is fixed at 294dp tall. The four spacers below take 24 + 49 + 29 + 48 =
                // 150dp, which leaves 144dp for the title, icon button, body text and cancel
                // button, so a longer text in some case has no extra room. Border and background
                // use the same 12dp rounded shape so the outline and the white fill share corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(294.dp)
                        .border(
                            width = 2.dp,
                            color = LightGray,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(Color.White, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // The heading is read from the passed case, so a different
                        // FingerContentCase changes the wording without touching this layout.
                        Text(
                            text = content.title,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(49.dp))

                        // Tapping the fingerprint icon closes the dialog through onDismiss and
                        // does not start any scan from this code.
                        IconButton(onClick = onDismiss) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_fingerprints),
                                contentDescription = null,
                                modifier = Modifier.size(54.dp),
                                tint = if (content == FingerContentCase.Redy) {
                                    // This tint is used only when content is Redy. Any other case
                                    // draws the same icon in black, so the colour alone marks the
                                    // Redy state.
                                    Color(0xFF1A73E8)
                                } else {
                                    Color.Black
                                }

                            )
                        }
                        Spacer(modifier = Modifier.height(29.dp))
                        // The body text is read from the same case as the title, so the two always
                        // change together.
                        Text(
                            text = content.content,
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.height(48.dp))
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Cancel calls onDismiss, the same as the other ways of closing
                            // the dialog, so the caller decides whether it stays shown.
                            TextButton(onClick = {
                                onDismiss()
                            }, content = {
                                Text("キャンセル")
                            })

                        }
                    }
                }
            }
        }
    }
}
