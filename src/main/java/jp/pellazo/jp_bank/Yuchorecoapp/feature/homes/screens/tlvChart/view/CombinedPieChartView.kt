/*
 * Shows a pie chart in Compose by hosting a TlvPieChart Android view, with a title and a label
 * drawn over its center. The chart is created once and kept. An effect fills it with data each
 * time entries changes, then redraws it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.data.PieEntry
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.chart.TlvPieChart
import kotlin.math.abs

@Composable
fun CombinedPieChartView(
    pieChartSize: Dp,
    entries: Pair<List<Double>, List<Color>>,
    assetResourceType: AssetResourceType,
    label: String = "",
) {
    val context = LocalContext.current

    // remember keeps one chart instance across recompositions, so the AndroidView factory and the
    // effect both work on the same view.
    val chart =
        remember {
            TlvPieChart(context)
        }

    // Slices use absolute values; colors are taken at the same indices as the values
    LaunchedEffect(key1 = entries) {
        // entries.second must have at least as many items as entries.first, and extra colors are
        // ignored; for example, values [-30.0, 70.0] give slices of 30 and 70.
        chart.setData(
            entries.first.indices.map {
                PieEntry(abs(entries.first[it].toFloat()))
            },
            entries.first.indices.map {
                entries.second[it]
            },
        )
        // Forces a redraw so the new data shows without waiting for another layout pass.
        chart.invalidate()
    }

    Box(contentAlignment = Alignment.Center) {
        // There is no update block, so new data reaches the view only through the effect above.
        AndroidView(
            factory = { chart },
            modifier = Modifier.width(pieChartSize).height(pieChartSize),
        )
        // The overlay is half the chart size, so a 200.dp chart gets a centered 100.dp text area.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.width(pieChartSize * 0.5f).height(pieChartSize * 0.5f),
        ) {
            // The -10.dp and +10.dp offsets place the title above the label, around the center.
            Text(
                text = stringResource(id = assetResourceType.cardTitleString),
                modifier = Modifier.offset(y = (-10).dp),
                fontSize = 12.sp,
            )
            AutoSizeText(
                text = label,
                modifier = Modifier.offset(y = 10.dp),
                color = tlv_colors_secondary_110,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
