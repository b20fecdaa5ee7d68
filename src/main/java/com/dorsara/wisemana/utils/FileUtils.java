/*
 * Recursive delete and stream copy helpers.
 */
package com.dorsara.wisemana.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件或目录（连同其内容）
     */
    public static void del(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for plain files, so directories are emptied depth-first before their
        // own delete; failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                del(child);
            }
        }
        file.delete();
    }

    /**
     * Neither stream is closed, as the caller owns both; out is flushed once the input ends.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
