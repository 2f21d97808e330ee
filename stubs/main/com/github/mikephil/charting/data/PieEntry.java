// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.data;

/** One slice; its value is held as y. */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
