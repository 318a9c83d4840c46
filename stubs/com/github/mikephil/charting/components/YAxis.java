// Stand-in for MPAndroidChart (not served by any registry here): one of the chart's y axes.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
