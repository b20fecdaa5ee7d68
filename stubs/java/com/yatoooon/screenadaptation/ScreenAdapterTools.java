// Stand-in for ScreenAdapterTools (screen adaptation library, not served by any registry here): the
// app's layouts use dp as they are, so init has nothing to scale.
package com.yatoooon.screenadaptation;

import android.content.Context;

public class ScreenAdapterTools {
    public static void init(Context context) {
    }
}
