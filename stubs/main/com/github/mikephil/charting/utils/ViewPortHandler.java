// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.utils;

/** Content-area handler handed to renderers (the stand-in's renderers need no state from it). */
public class ViewPortHandler {
}
