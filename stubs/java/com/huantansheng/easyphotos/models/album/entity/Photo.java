// Stand-in for EasyPhotos' Photo entity (not served by any registry here): one picked image or video
// file.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

import java.io.File;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    /** MIME type, e.g. image/jpeg or video/mp4. */
    public String type;
    public long size;

    public Photo(File file, String type) {
        this.name = file.getName();
        this.uri = Uri.fromFile(file);
        this.path = file.getAbsolutePath();
        this.type = type;
        this.size = file.length();
    }
}
