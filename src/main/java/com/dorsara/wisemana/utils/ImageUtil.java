/*
 * Decodes a local file path into a full-size Bitmap with no sampling; a null path returns before
 * BitmapFactory is called.
 */
package com.dorsara.wisemana.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 读取本地图片，文件不存在或不是图片时返回 null
     */
    public static Bitmap getLoacalBitmap(String url) {
        if (url == null) {
            return null;
        }
        return BitmapFactory.decodeFile(url);
    }
}
