// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view: holds its data, description, legend and highlighted values, tells its listener
 * about selections, and draws a plain picture of the data (no real rendering engine).
 */
public abstract class Chart<T> extends View {
    private T data;
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private Highlight[] highlighted;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTap = true;
    private String noDataText = "No chart data available.";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        onDataChanged();
        invalidate();
    }

    /** Lets a chart work out what depends on its data (axis ranges). */
    protected void onDataChanged() {}

    /**
     * The library returns a Description and a Legend here; in this stub both are plain
     * ComponentBase objects.
     */
    public ComponentBase getDescription() { return description; }
    public ComponentBase getLegend() { return legend; }
    public void setNoDataText(String text) { noDataText = text; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Marks these values (null or empty: none) without telling the listener. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public Highlight[] getHighlighted() { return highlighted; }

    /**
     * Marks one value (null: none); with callListener the listener hears of the selected entry,
     * or of nothing selected when there is no highlight or no entry for it.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null ? null : entryFor(highlight);
        highlightValues(entry == null ? null : new Highlight[] {highlight});
        if (!callListener || selectionListener == null) return;
        if (entry == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(entry, highlight);
    }

    /** The entry a highlight points at, or null. */
    protected abstract Entry entryFor(Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            // The no-data text is always gray here, while the library paints it in the color set
            // by setNoDataTextColor.
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
