/*
 * Draws a minus/plus pair whose images follow one Boolean, and treats the whole pair as a single
 * tap target. The state is held by the caller. The component only reports taps through onClick, so
 * the images change only when the caller flips isPlus.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

/**
 * plusMinusボタンを表すカスタムComposable関数。
 *
 * マイナスボタンとプラスボタンを並べて表示する
 * boolean isPlus = false の時はマイナスボタンを有効、プラスボタンを無効の画像で表示し、trueの時はマイナスボタンを無効、プラスボタンを有効の画像で表示する
 * onClickが渡す関数で、親コンポーネントでアクションメソッドを定義して、PlusMinusButtonコンポーネントでメソッドを呼び出すして表示実現する。
 * modifier : ボタンのスタイルを変更できるように、親により与えられる。
 *
 * @param modifier Modifierのインスタンス
 * @param isPlus Boolean値でプラスボタンとマイナスボタンを切り替える
 * @param onClick ボタンをタップ時呼び出される関数
 */
@Composable
fun PlusMinusButton(
    modifier: Modifier = Modifier,
    isPlus: Boolean,
    onClick: () -> Unit,
) {
    // Because clickable is on the Row, a tap on either image calls the same onClick, and the
    // callback cannot tell which side was tapped.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With contentDescription set to null, accessibility services announce nothing for either
        // image.
        Image(
            painter = painterResource(id = if (isPlus) R.drawable.ic_minus_disable else R.drawable.ic_minus_enable),
            contentDescription = null
        )
        // This condition is the inverse of the minus image's, so exactly one side appears enabled.
        Image(
            painter = painterResource(id = if (isPlus) R.drawable.ic_plus_enable else R.drawable.ic_plus_disable),
            contentDescription = null
        )
    }
}

@Preview()
@Composable
private fun PreviewPlusMinusButton() {
    // The preview stacks both states, and the empty onClick makes taps do nothing.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PlusMinusButton(isPlus = true, onClick = {})
        PlusMinusButton(isPlus = false, onClick = {})
    }
}
