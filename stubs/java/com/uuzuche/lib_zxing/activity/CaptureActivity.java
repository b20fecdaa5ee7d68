// Stand-in for the ZXing library's CaptureActivity (not served here; the camera is a device): it
// returns the code set through setNextResult, once, or RESULT_CANCELED when none is set.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static String nextResult;

    public static synchronized void setNextResult(String code) {
        nextResult = code;
    }

    private static synchronized String takeNextResult() {
        String code = nextResult;
        nextResult = null;
        return code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = takeNextResult();
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, code);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }
}
