/*
 * Shared helpers for the files tests. Files reach the fake server through its upload endpoint and
 * are read back by URL with OkHttp, and sample PNG and PDF bytes are supplied. List helpers read a
 * screen's BaseQuickAdapter and click rows through their view holders. The main looper is idled
 * around each tap, so rows are laid out before the click and its effects have run after it.
 */
package com.dorsara.wisemana.files;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.AppTestBase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the files tests do: put files on the server, open screens, read and tap their lists. */
abstract class FilesTestBase extends AppTestBase {
    /**
     * This is the fake server's base address. Stored file names are fetched under file/fdfs/ on
     * it.
     */
    static final String SERVER = "http://127.0.0.1:8765/";

    /** A real picture: one of the app's placeholder PNGs. */
    static byte[] png() throws IOException {
        // The path is relative, so the tests need the module folder as their working directory.
        return Files.readAllBytes(Paths.get("src/main/res/drawable/ic_img_bg.png"));
    }

    /** A one-page PDF. */
    static byte[] pdf() {
        // A minimal document: a catalogue, a page tree and one 200 by 200 page.
        String body = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        return body.getBytes();
    }

    /** Uploads a file as a user of the app would and returns its stored name. */
    static String putFile(String name, byte[] bytes) throws IOException {
        // The file travels as the "file" part of a multipart form, sent with the admin token
        // header. The JSON reply's data field is the stored name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        Request request = new Request.Builder().url(SERVER + "file/fileUpload").header("token", "stub-token-admin-000001").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getString("data");
        }
    }

    static byte[] get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status other than 200 gives null, so a byte comparison fails instead of
            // throwing.
            return response.code() == 200 ? response.body().bytes() : null;
        }
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int listId) {
        // The view must be a RecyclerView whose adapter is a BaseQuickAdapter, or the cast throws.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter();
    }

    /** Taps the row at the position, as shown on screen. */
    static void tap(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Idling first lets pending adapter changes lay the row out. A row that is not laid out
        // has no view holder and fails the assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        holder.itemView.performClick();
        // Idling again runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view inside the row at the position. */
    static void tapIn(Activity a, int listId, int position, int viewId) {
        RecyclerView list = a.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike tap, a row that is not on screen ends in a NullPointerException here rather than
        // an assertion message.
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
