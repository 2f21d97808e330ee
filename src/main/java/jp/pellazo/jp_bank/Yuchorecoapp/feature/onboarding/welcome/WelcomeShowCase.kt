/*
 * Lists three onboarding pages in declaration order, each pairing a title string resource id with
 * a content string resource id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

/**
 * Both fields hold Android string resource ids, not text, so callers resolve them before display.
 */
enum class WelcomeShowCase(
  val title: Int,
  val content: Int,
) {
  Page1(
    title = R.string.onBoarding_8__0_1_1_0__4_label,
    content = R.string.onBoarding_9__0_1_1_0__5_label,
  ),
  Page2(
    title = R.string.onBoarding_14__0_1_1_1__4_label,
    content = R.string.onBoarding_15__0_1_1_1__5_label,
  ),
  Page3(
    title = R.string.onBoarding_19__0_1_1_2__3_label,
    content = R.string.onBoarding_20__0_1_1_2__4_label,
  )
}
