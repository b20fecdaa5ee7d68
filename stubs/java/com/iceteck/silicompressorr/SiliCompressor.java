// Stand-in for SiliCompressor (not served by any registry here; video transcoding is a codec matter):
// compressVideo copies the video into the destination dir unchanged and returns the copy's path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return compressVideo(videoFilePath, destinationDir, 0, 0, 0);
    }

    /**
     * Width, height and bitrate are ignored here, where the real library transcodes to them. The
     * copy also keeps the source's extension, while the real output is an MP4.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate) throws URISyntaxException {
        File src = new File(videoFilePath);
        File dir = destinationDir != null ? new File(destinationDir) : context.getCacheDir();
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + (dot >= 0 ? name.substring(dot) : ".mp4"));
        dir.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot copy video " + videoFilePath, e);
        }
        return out.getAbsolutePath();
    }
}
