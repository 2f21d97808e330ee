// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched off (description, legend, axes). */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
