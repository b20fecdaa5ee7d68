// Stand-in for EasyPhotos' Photo entity (not served by any registry here): one picked image or video
// file.
package com.huantansheng.easyphotos.models.album.entity;

import java.io.File;

/**
 * Only path and type are kept here; the real Photo also carries a content Uri, size, dimensions
 * and duration.
 */
public class Photo {
    public String path;
    /** MIME type, e.g. image/jpeg or video/mp4. */
    public String type;

    public Photo(File file, String type) {
        this.path = file.getAbsolutePath();
        this.type = type;
    }
}
