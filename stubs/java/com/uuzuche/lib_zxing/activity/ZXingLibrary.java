// Stand-in for the ZXing library's ZXingLibrary (not served by any registry here): the screen size it
// records sizes the scan frame, and the stand-in's CaptureActivity shows none, so there is nothing to keep.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
