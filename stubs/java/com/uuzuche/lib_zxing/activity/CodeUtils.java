// Stand-in for the ZXing library's CodeUtils (not served by any registry here): the result extras
// that CaptureActivity returns.
package com.uuzuche.lib_zxing.activity;

/**
 * Only the result keys and codes exist here; the real CodeUtils also creates and decodes QR
 * images.
 */
public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
}
