/*
 * Draws the login top bar's title from one string resource at a fixed bold 17sp size; having no
 * parameters, it shows the same text wherever it is placed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

/**
 * Title of the login screen's top bar; its colour comes from the bar's titleContentColor.
 */
@Composable
internal fun OnboardingTopBarTitle() {
    Text(
        text = stringResource(R.string.onBoarding_50__0_1_6__2_label),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
}
