package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AdjustmentSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.Chart
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

@Composable
fun ByMonthCategoryHeader(
    navController: NavController,
    transactionKey: String,
    currentInValue: Double,
    currentOutValue: Double,
    amounts: List<Int>,
    financialSummaries: List<FinancialSummary>,
    categories: List<String>,
    selectedMonthOrYear: ByMonthOrYear?,
    viewModel: ByMonthCategoryViewModel
) {
    CustomCard(contentPadding = PaddingValues(0.dp)) {
        Box(
            Modifier
                .wrapContentSize()
                .padding(top = 20.dp), contentAlignment = Alignment.TopCenter
        ) {
            // The chart draws from the amounts list, while the icons come from categories; the two
            // lists are only matched by position.
            Chart(Modifier.size(232.dp), nets = amounts, borderWidth = 11.dp, isNegative = true)
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // The 52 dp spacer places the icon row and label inside the ring, above the
                // summary column that starts at 130 dp, since both columns overlap in the same
                // Box.
                Spacer(Modifier.size(52.dp))
                // 円グラフの色表示
                Row(Modifier
                    .height(26.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // The icon row is left empty, but keeps its 26 dp height, when either list is
                    // empty, so the label below does not move.
                    if (financialSummaries.isNotEmpty() && categories.isNotEmpty()) {
                        // Only the first three categories get an icon
                        run breaking@{
                            // The index passed to getColorIndex is the category's position in the
                            // list, not the count of icons drawn, so each icon's tint matches that
                            // category's chart slice even when an earlier category is skipped.
                            categories.forEachIndexed { index, category ->
                                val categoryIcons = getCategoryIconClass(category)
                                if (categoryIcons != null) {
                                    Icon(painterResource(id = categoryIcons.resourceID), null, Modifier
                                        .padding(horizontal = 8.dp)
                                        .size(26.dp),
                                        tint = getColorIndex(index)
                                    )
                                }
                                // The index check runs after the icon step, so indices 0, 1 and 2
                                // are each given a chance to draw; a category with no icon still
                                // uses up one of the three slots, so fewer than three icons may
                                // appear.
                                if (index >= 2) return@breaking
                            }
                        }
                    }
                }

                Spacer(Modifier.size(15.dp))
                Text(
                    text = stringResource(id = R.string.pfm_163__2_1_0_0__3_label),
                    color = tlv_colors_secondary_110,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer pushes the money summary down to overlap the chart's centre; it must
                // stay in line with the 232 dp chart size and the top padding.
                Spacer(Modifier.height(130.dp))
                Row(
                    Modifier
                        .safeClickable {
                            // The whole summary row is the tap target; the selected month or year
                            // may be null and is passed to the handler as it is.
                            ByMonthCategoryHeaderClick(
                                selectedMonthOrYear,
                                navController,
                                transactionKey
                            )
                        }
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    Spacer(Modifier.width(1.dp))
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            AdjustmentSizeText(
                                text = (toStringMoney(currentOutValue, showDecimals = true)),
                                modifier = Modifier.heightMax(viewModel.totalMoneyHeightDp.dp) {
                                    viewModel.setTotalMoneyHeight(it)
                                },
                                color = tlv_colors_secondary_110,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                maxHeight = 32.dp
                            )
                        }
                        Spacer(Modifier.height(1.dp))
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_salary),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = tlv_colors_secondary_110
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = stringResource(id = R.string.pfm_164__2_1_0_0__4_label),
                                color = tlv_colors_secondary_110,
                                fontSize = 13.sp
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = toStringMoney(currentInValue),
                                color = tlv_colors_secondary_110,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.height(1.dp))
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(id = R.string.pfm_413__2_1_0_0__6_label),
                                color = tlv_colors_secondary_110,
                                fontSize = 13.sp
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = getSignString(currentOutValue, currentInValue) + toStringMoney(currentInValue + currentOutValue),
                                color = getBalanceTotalColor(currentOutValue, currentInValue),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // The offset moves the chevron without changing its layout size, so the
                    // centred text column stays where it is.
                    Image(painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp, 25.dp)
                            .offset(10.dp, 32.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
                Spacer(Modifier.height(10.dp))

            }
        }
    }
}
