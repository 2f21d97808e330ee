/*
 * Shows a modal dialog whose title, body and button labels are string resource ids taken from a
 * DialogContentCase. AppAlertDialog checks whether the case has body text and, if it does, builds
 * a Material 3 AlertDialog; otherwise it hands the same callbacks and colour to SimpleDialog,
 * which draws a title and two buttons with no body. Neither path closes itself: the dialog stays
 * on screen for as long as the caller keeps composing it, so the onConfirm and onDismiss callbacks
 * are where the caller stops showing it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

@Composable
fun AppAlertDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    content: DialogContentCase,
    buttonColor: Color = tlv_colors_primary_100,
) {
    // A text id of 0 marks a case with no body, and that case takes the SimpleDialog branch.
    if (content.text != 0) {
        // The empty onDismissRequest ignores back presses and taps outside the dialog, so only the
        // two buttons can trigger a caller callback.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(
                        text = stringResource(content.confirm),
                        color = buttonColor,
                        fontWeight = FontWeight.Bold,
                    )
                }
            },
            dismissButton = {
                if (content.dismiss != 0) {
                    // This button is drawn only when the dismiss id is non-zero, so a case with a
                    // 0 dismiss id shows a single confirm button.
                    TextButton(onClick = onDismiss) {
                        Text(
                            text = stringResource(content.dismiss),
                            color = buttonColor,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            },
            title = {
                Text(text = stringResource(content.title))
            },
            text = {
                Text(text = stringResource(content.text))
            },
            containerColor = tlv_colors_white,
            titleContentColor = tlv_colors_secondary_110,
            textContentColor = tlv_colors_secondary_110,
        )
    } else {
        SimpleDialog(onDismiss, onConfirm, content, buttonColor)
    }
}

/**
 * Draws a title-only dialog on a bare Dialog window, with its container styled by hand instead of
 * using AlertDialog.
 */
@Composable
private fun SimpleDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    content: DialogContentCase,
    buttonColor: Color = tlv_colors_primary_100,
) {
    // As in AppAlertDialog, the empty onDismissRequest means the dialog is left only through its
    // buttons.
    Dialog(onDismissRequest = {}) {
        // The white background with 28dp rounded corners, plus 24dp padding, gives the plain
        // Dialog window its visible container.
        Column(
            modifier = Modifier
                .background(tlv_colors_white, RoundedCornerShape(28.dp))
                .padding(24.dp),
        ) {
            Text(
                text = stringResource(content.title),
                color = tlv_colors_secondary_110,
                fontSize = 22.sp,
                lineHeight = 32.sp,
            )
            Spacer(Modifier.size(24.dp))
            // Arrangement.End pushes both buttons to the right edge, with dismiss placed before
            // confirm and an 8dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(onClick = onDismiss) {
                    Text(
                        text = stringResource(content.dismiss),
                        color = buttonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(Modifier.size(8.dp))
                TextButton(onClick = onConfirm) {
                    Text(
                        text = stringResource(content.confirm),
                        color = buttonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Both previews go through AppAlertDialog, so each one renders whichever branch its case's text id
 * selects.
 */
@Preview
@Composable
fun AlertDialogPreview() {
    AppAlertDialog(
        content = DialogContentCase.AppOpen,
    )
}

@Preview
@Composable
fun SimpleDialogPreview() {
    AppAlertDialog(
        content = DialogContentCase.DeleteAccount,
        buttonColor = tlv_colors_secondary_110,
    )
}
