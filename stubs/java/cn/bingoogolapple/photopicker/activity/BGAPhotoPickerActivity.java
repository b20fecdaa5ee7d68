// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (not served by any registry here): the album is
// a device, so it returns at once the photos a run set, else the images in the caller's camera folder.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");

    private static List<String> albumPhotos;

    /** What the album offers (the user picks them in order); null to read the camera folder instead. */
    public static void setAlbumPhotos(List<String> photos) {
        albumPhotos = photos == null ? null : new ArrayList<>(photos);
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Unlike the library's picker, no grid is shown and nothing waits for a tap. Offered
        // photos are added after those already selected, skipping repeats, until maxChooseCount (1
        // if unset) is reached. An empty result is sent as RESULT_CANCELED.
        int max = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> picked = getSelectedPhotos(intent);
        // The library reads the device's media album. Here, unless setAlbumPhotos gave a list,
        // only files directly inside the camera folder are offered, judged by their extension.
        List<String> offered = albumPhotos != null ? albumPhotos : folderImages((File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR));
        for (String photo : offered) {
            if (picked.size() >= max) {
                break;
            }
            if (!picked.contains(photo)) {
                picked.add(photo);
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, picked));
        }
        finish();
    }

    /** Image files of the folder, newest first. */
    private static List<String> folderImages(File dir) {
        List<File> files = new ArrayList<>();
        File[] listed = dir == null ? null : dir.listFiles();
        if (listed != null) {
            for (File f : listed) {
                String name = f.getName();
                if (f.isFile() && IMAGE_TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                    files.add(f);
                }
            }
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File dir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, dir);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        /** No scrolling list here, so nothing to pause. */
        public IntentBuilder pauseOnScroll(boolean pause) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
