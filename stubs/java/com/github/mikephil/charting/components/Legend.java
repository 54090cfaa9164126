/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (library not served
 * here): only its enabled flag and text colour are kept.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
