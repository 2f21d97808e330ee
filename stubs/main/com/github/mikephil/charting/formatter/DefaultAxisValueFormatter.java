// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Prints a value with a fixed number of decimal digits. */
public class DefaultAxisValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        // This stub adds no thousands separators, unlike the library's DecimalFormat pattern.
        return String.format(Locale.ROOT, "%." + digits + "f", value);
    }
}
