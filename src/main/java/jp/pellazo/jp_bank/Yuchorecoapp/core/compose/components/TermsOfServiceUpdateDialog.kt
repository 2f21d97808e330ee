/*
 * Shows a modal dialog that announces a terms revision and only lets the user agree after they
 * tick a checkbox. The title is the revision date followed by a resource string. The body is one
 * annotated text whose middle part is tagged as a link. A remembered boolean links the checkbox to
 * the enabled state of the confirm button. The dialog has no visibility state of its own, so it
 * stays on screen until the caller stops composing it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_30
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

/**
 * 利用規約改定ダイアログコンポーネント
 *
 * 利用規約の更新内容を説明し、同意を得るためのダイアログ
 *
 * @param year 改定年
 * @param month 改定月
 * @param day 改定日
 * @param onAgree 同意ボタンクリック時のコールバック
 * @param onLinkClick リンククリック時のコールバック
 */
@Composable
fun TermsOfServiceUpdateDialog(
    year: Int,
    month: Int,
    day: Int,
    onAgree: () -> Unit,
    onLinkClick: () -> Unit
) {
    // Starts false each time the dialog enters composition. remember keeps it across
    // recompositions only, so the user must tick the box again after the dialog is removed and
    // shown again.
    var isChecked by remember { mutableStateOf(false) }
    
    // 改定日の文字列を作成
    val revisionDateText = "${year}年${month}月${day}日"
    
    // リンク文字列の構築
    val fullText = buildAnnotatedString {
        // stringResource can be called here because buildAnnotatedString is inline and runs in
        // this composable's scope.
        append(stringResource(R.string.common_455___10_1__3002_label))
        
        // リンク部分のスタイリング
        pushStringAnnotation(tag = "terms_of_service_url", annotation = "")       
        // The tag spans exactly the text appended before pop(). The annotation value is empty and
        // is never read, because the click handler checks only whether the tag is present.
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // ClickableText passes the tapped character's offset. Looking up the tag with start
            // and end both at that offset finds an annotation only inside this string. So only
            // taps here call onLinkClick, and taps on the surrounding text do nothing.
            append(stringResource(R.string.common_478___10_1__3003_label))         
        }
        // Closes the annotation; without it the trailing text appended next would also count as
        // part of the link.
        pop()
        
        append(stringResource(R.string.common_479___10_1__3004_label))      
    }
    
    // The empty onDismissRequest ignores outside taps and the back press, so agreeing is the only
    // way out that this dialog offers.
    AlertDialog(
        onDismissRequest = { /* ダイアログ外タップで閉じないようにする */ },
        title = {
            Text(
                text = revisionDateText + stringResource(R.string.common_454___10_1__3001_label)              
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // 本文テキスト
                ClickableText(
                    text = fullText,
                    style = TextStyle(
                        color = tlv_colors_secondary_110
                    ),
                    onClick = { offset ->
                        fullText.getStringAnnotations(
                            tag = "terms_of_service_url",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // リンク部分をクリックした場合の処理
                            onLinkClick()
                        }
                    }
                )
                
                // チェックボックス
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox writes the same state that the confirm button's enabled flag
                    // reads. Unticking it therefore disables agreeing again.
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = { isChecked = it },
                        colors = CheckboxDefaults.colors(
                            checkedColor = tlv_colors_primary_100,
                            uncheckedColor = tlv_colors_primary_100
                        )
                    )
                    
                    // The label has no click handling, so tapping it does not toggle the box.
                    Text(
                        text = stringResource(R.string.common_456___10_1__3005_label)                      
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = onAgree,
                enabled = isChecked,
                colors = ButtonDefaults.textButtonColors(
                    containerColor = tlv_colors_white,
                    contentColor = tlv_colors_primary_100,
                    disabledContainerColor = tlv_colors_white,
                    disabledContentColor = tlv_colors_primary_30
                )
            ) {
                // onAgree is reachable only while isChecked is true, and the dialog does not close
                // itself after the call.
                Text(stringResource(R.string.common_457___10_1__3006_label))
            }
        },
        containerColor = tlv_colors_white,
        titleContentColor = tlv_colors_secondary_110,
        textContentColor = tlv_colors_secondary_110
    )
}

@Preview
@Composable
private fun PreviewTermsOfServiceUpdateDialog() {
    // The title is built by plain interpolation with no zero padding, so this date renders as
    // "2023年2月28日" followed by the title string.
    TermsOfServiceUpdateDialog(
        year = 2023,
        month = 2,
        day = 28,
        onAgree = {},
        onLinkClick = {}
    )
}
