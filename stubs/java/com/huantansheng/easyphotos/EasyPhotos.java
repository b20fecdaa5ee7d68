// Stand-in for EasyPhotos (not served by any registry here): the album is a device, so it hands the
// callback at once the files a run set, else the images and videos in the app's pictures folder.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EasyPhotos {
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");

    private static List<String> albumFiles;

    /** What the album offers (the user picks them in order); null to read the app's pictures folder. */
    public static void setAlbumFiles(List<String> paths) {
        albumFiles = paths == null ? null : new ArrayList<>(paths);
    }

    /**
     * The camera flag, the width flag and the image engine are ignored here, while the real album
     * draws thumbnails through the engine and can offer a camera entry.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    /** Asks the media scanner to index the files so other apps' galleries show them. */
    public static void notifyMedia(Context context, String... paths) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private boolean singleType;
        private int videoCount;
        private int pictureCount = 1;

        AlbumBuilder(Activity activity) {
            this.activity = activity;
        }

        /** Only the album's own camera uses the authority, and this album has no camera. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
            this.singleType = singleType;
            this.videoCount = videoCount;
            this.pictureCount = pictureCount;
            return this;
        }

        public void start(SelectCallback callback) {
            ArrayList<Photo> photos = new ArrayList<>();
            int images = 0;
            int videos = 0;
            for (File file : offered()) {
                String type = typeOf(file.getName());
                boolean video = type.startsWith("video/");
                if (singleType && !photos.isEmpty() && video != photos.get(0).type.startsWith("video/")) {
                    continue;
                }
                if (video ? videos < videoCount : images < pictureCount) {
                    photos.add(new Photo(file, type));
                    if (video) {
                        videos++;
                    } else {
                        images++;
                    }
                }
            }
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                // isOriginal is always false here because there is no original-image toggle; the
                // real album passes on the user's choice.
                callback.onResult(photos, false);
            }
        }

        private List<File> offered() {
            List<File> files = new ArrayList<>();
            if (albumFiles != null) {
                for (String path : albumFiles) {
                    File file = new File(path);
                    if (file.isFile() && !typeOf(file.getName()).isEmpty()) {
                        files.add(file);
                    }
                }
                return files;
            }
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File[] listed = dir == null ? null : dir.listFiles();
            if (listed != null) {
                for (File file : listed) {
                    if (file.isFile() && !typeOf(file.getName()).isEmpty()) {
                        files.add(file);
                    }
                }
            }
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            return files;
        }
    }

    /** MIME type from the file extension, or "" for files that are neither image nor video. */
    private static String typeOf(String name) {
        // The type comes only from the file extension here, while the real album takes the MIME
        // type the media store holds.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (IMAGE_TYPES.contains(ext)) {
            return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
        }
        return VIDEO_TYPES.contains(ext) ? "video/" + (ext.equals("mov") ? "quicktime" : ext) : "";
    }
}
