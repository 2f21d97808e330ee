// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis's labels at the pixel positions it is given. */
public class YAxisRenderer {
    protected final YAxis mYAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mYAxis = yAxis;
    }

    /** positions holds x,y pairs; label i is drawn at the y of pair i. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Labels every pair; MPAndroidChart can skip the top or bottom label and adds an x offset.
        for (int i = 0; i < positions.length / 2; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
