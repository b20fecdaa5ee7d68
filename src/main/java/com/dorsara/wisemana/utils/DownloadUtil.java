/*
 * Requests a URL through the FileHttpService call and writes the body into the public Downloads
 * directory under the given name. The listener sees onStart at once, then either onFailure, or a
 * run of onProgress percentages ending in onFinish with the saved file's absolute path or in
 * onFailure. The Retrofit callback only checks the response; the copy runs on a new plain thread,
 * so disk and network reads do not hold the callback thread.
 */
package com.dorsara.wisemana.utils;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.httpService.FileHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载文件到公共下载目录，进度以百分比（0 到 100）报告
 */
public class DownloadUtil {

    public interface DownloadListener {
        void onStart();

        /**
         * Receives a percentage from 0 to 100, not a byte count.
         */
        void onProgress(int currentLength);

        void onFinish(String localPath);

        void onFailure();
    }

    /**
     * The body is streamed to disk on a worker thread, so the listener may be called from it.
     */
    public void downloadFile(String url, String fileName, DownloadListener listener) {
        listener.onStart();
        RequestBase.create(FileHttpService.class).downloadFileWithDynamicUrlAsync(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body ends in onFailure, and no file is written.
                if (!response.isSuccessful() || body == null) {
                    listener.onFailure();
                    return;
                }
                new Thread(() -> save(body, fileName, listener)).start();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                listener.onFailure();
            }
        });
    }

    private void save(ResponseBody body, String fileName, DownloadListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The result of mkdirs is ignored; if the directory still does not exist, opening the
        // stream throws and the catch reports failure.
        dir.mkdirs();
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long done = 0;
        int reported = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Without a known length the progress is reported once, as 0, and then only onFinish follows.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Only changed percentages are reported: with total 20000, the first 8192 bytes
                // give 8192*100/20000 = 40, and later reads that leave it at 40 are skipped.
                // done*100 is computed in long.
                if (percent != reported) {
                    reported = percent;
                    listener.onProgress(percent);
                }
            }
        } catch (IOException e) {
            // The partial file is removed, so a failed copy leaves nothing under fileName.
            file.delete();
            listener.onFailure();
            return;
        }
        // Reached only after try-with-resources has closed both streams, so the file is complete
        // when its path is handed out.
        listener.onFinish(file.getAbsolutePath());
    }
}
