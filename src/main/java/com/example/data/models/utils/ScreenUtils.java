package com.example.data.models.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ScreenUtils {

    /** dp to pixels at the device's display density. */
    public static float convertDpToPixel(float dp, Context context) {
        // Density is 1.0 at mdpi; for example, 16dp at density 2.75 gives 44 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
