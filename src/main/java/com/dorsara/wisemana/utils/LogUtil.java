/*
 * Logs text at info level in slices of at most 3000 characters: 7000 characters give lines of
 * 3000, 3000 and 1000, and an empty string logs nothing.
 */
package com.dorsara.wisemana.utils;

import android.util.Log;

/**
 * 日志输出：长文分段打印
 */
public class LogUtil {
    private static final int MAX = 3000;

    public static void show(String content, String title) {
        if (content == null) {
            content = "null";
        }
        for (int i = 0; i < content.length(); i += MAX) {
            Log.i(title, content.substring(i, Math.min(content.length(), i + MAX)));
        }
    }
}
