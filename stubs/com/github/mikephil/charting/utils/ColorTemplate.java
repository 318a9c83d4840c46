// Stand-in for MPAndroidChart (not served by any registry here): a ready-made set of bar colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
        Color.rgb(67, 160, 71), Color.rgb(251, 192, 45), Color.rgb(229, 57, 53), Color.rgb(30, 136, 229)
    };

    private ColorTemplate() {
    }
}
