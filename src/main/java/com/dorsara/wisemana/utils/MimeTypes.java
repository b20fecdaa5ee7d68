/*
 * Looks the extension up in Android's MimeTypeMap in lowercase, then falls back to URLConnection's
 * name-based guess, then to the octet-stream default.
 */
package com.dorsara.wisemana.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;

/**
 * 按文件名的扩展名取 MIME 类型，未知时为 application/octet-stream
 */
public class MimeTypes {

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type != null ? type : "application/octet-stream";
    }
}
