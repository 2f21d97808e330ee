/*
 * Draws a ring or half-ring chart on a Compose canvas. A background arc covers the whole track,
 * then each entry in values is drawn over it as an arc whose sweep is its share of the total. A
 * running start angle moves forward after each segment, so list order is order around the track.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_large
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_medium
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_small
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10

@Composable
fun Chart(
    modifier: Modifier,
    colors: List<Color> = listOf(tlv_colors_category_large, tlv_colors_category_medium,
        tlv_colors_category_small, tlv_colors_secondary_10
    ),
    values: List<Int> = listOf(),
    strokeWidth: Dp = 10.dp,
    half:Boolean = false
) {
    Canvas(modifier = modifier) {
        // Butt caps end each segment exactly at its angle, so neighbouring segments meet without
        // overlapping.
        val stroke = Stroke(width = strokeWidth.toPx(),
            cap = StrokeCap.Butt)

        // The smaller side sets the size, so a non-square canvas still gets a circle.
        val diameter = if (size.width < size.height) size.width else size.height
        val offset = stroke.width

        // A stroke is centred on its path, so shrinking by one stroke width leaves half a stroke
        // of room on each side; a 100px square with a 10px stroke gives a 90px box at (5,5).
        val adjustedSize = diameter - offset

        val topLeft = Offset(
            x = (size.width - adjustedSize) / 2f,
            y = (size.height - adjustedSize) / 2f
        )

        val adjustedSizeArc = Size(adjustedSize, adjustedSize)

        val startDegree :Float
        val endDegree :Float

        // endDegree is used as a sweep, not an end angle: 180 from 9 o'clock covers the top half,
        // 360 from 12 o'clock closes the circle.
        if(half)
        {
            startDegree = -180f
            endDegree = 180f
        }
        else
        {
            startDegree = -90f
            endDegree = 360f
        }


        var startAngle:Float
        if(half)
        {
           // 180 is the same 9 o'clock position as -180, so half-mode segments begin where the
           // background arc does.
           startAngle = 180f
        }
        else{
            startAngle = -90f
        }

        // An all-zero total falls back to 100 so the segments stay empty
        val sumOfValues = values.sumOf { it.toLong() }.takeIf { it != 0L }?.toFloat() ?: 100f


        if(values.isEmpty()){
            drawArc(
                color = tlv_colors_secondary_10,
                startAngle = startDegree,
                sweepAngle = endDegree,
                useCenter = false,
                topLeft = topLeft,
                size = adjustedSizeArc,
                style = stroke
            )
        }else{

            // The background is drawn first so segments paint over it; any track not covered stays
            // in the background color.
            drawArc(
                color = tlv_colors_secondary_10,
                startAngle = startDegree,
                sweepAngle = endDegree,
                useCenter = false,
                topLeft = topLeft,
                size = adjustedSizeArc,
                style = stroke
            )

            for( i in values.indices){

                // Only the first three segments get their own color
                var sweepDegree = if (i <= 2) colors[i] else tlv_colors_secondary_10

                // For a full ring with values 50, 30, 20 the sum is 100, giving sweeps 180, 108
                // and 72 that start at -90, 90 and 198.
                drawArc(
                    color = sweepDegree,
                    startAngle = startAngle,
                    sweepAngle = endDegree * (values[i]/sumOfValues),
                    useCenter = false,
                    topLeft = topLeft,
                    size = adjustedSizeArc,
                    style = stroke
                )

                startAngle += values[i] * endDegree / sumOfValues
            }

        }

    }
}

@Composable
@Preview
fun CircleChartPreview(){
    Column(modifier = Modifier.padding(16.dp)
        ,verticalArrangement = Arrangement.Top
        ,horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Change Progress")

        Spacer(modifier = Modifier.height(16.dp))

        Chart(
            modifier = Modifier.size(100.dp)
        )

        // With no values passed, this shows only the half-ring background track.
        Chart(
            modifier = Modifier.size(100.dp),
            half = true
        )
    }


}
