// Stand-in for ScreenAdapterTools (screen adaptation library, not served by any registry here):
// init works out the scale from the design width to this screen; the app's layouts use dp as they are.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenAdapterTools {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static float scale = 1f;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scale = Math.min(dm.widthPixels, dm.heightPixels) / dm.density / DESIGN_WIDTH_DP;
    }
}
