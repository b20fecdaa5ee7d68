// Stand-in for EasyPhotos' ImageEngine (not served by any registry here): how the album loads a
// thumbnail; the app hands its GlideEngine to EasyPhotos.createAlbum.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Only loadPhoto is declared here; the real interface also loads GIFs and cached bitmaps.
 */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
