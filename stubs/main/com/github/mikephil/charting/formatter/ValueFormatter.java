// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.formatter;

/** Turns an axis or data value into the text drawn for it. */
public abstract class ValueFormatter {
    /**
     * This is abstract here, while the library's version returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
