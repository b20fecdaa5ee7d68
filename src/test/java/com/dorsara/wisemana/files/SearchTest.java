/*
 * Drives the search screen end to end against the in-process server: a logged-in user types a
 * word, taps a history entry, picks a photo or returns a recording, and each assertion reads
 * titles from the result list's adapter and words from the history list's adapter. The word test
 * depends on the history being newest first and free of duplicates: a word searched again moves to
 * the front. The media test seeds four archived records with uploaded bytes and expects only the
 * records whose bytes equal the picked file's. The empty-search test covers the default listing,
 * the 档案 type switch, and what gets stored as history.
 */
package com.dorsara.wisemana.files;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.ui.activity.FileDetailActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the archive by a word, with the user's past words kept, or by a photo or a recording. */
public class SearchTest extends FilesTestBase {

    /**
     * Copies the result rows out of the detail list's adapter, in order, so callers can compare
     * them with Arrays.asList. The cast assumes the adapter holds only FileStructure rows.
     */
    private static List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        for (Object f : adapter(search, R.id.detail_list).getData()) titles.add(((FileStructure) f).getTitle());
        return titles;
    }

    @Test
    public void aWordFindsItsFilesAndIsKeptInTheHistory() {
        IndexActivity index = login("admin", "admin123");
        SearchActivity search = open(index, SearchActivity.class);
        // History loads after the screen opens, so the test waits for it; the exact list pins
        // admin's starting history to the single word 年检.
        waitUntil(() -> adapter(search, R.id.history_list).getData().equals(Arrays.asList("年检")));

        type(search, R.id.searchContent, "培训");
        click(search, R.id.sousuo);
        // The search swaps the history panel for the result panel at once. Both visibilities are
        // asserted before any result arrives.
        assertEquals(View.VISIBLE, search.findViewById(R.id.detail).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.history).getVisibility());
        waitUntil(() -> titles(search).equals(Arrays.asList("安全驾驶培训")));

        // the next visit lists the new word first; tapping an old one searches it again
        SearchActivity again = open(index, SearchActivity.class);
        // A fresh screen reloads history from the server, so 培训 at index 0 shows that the word was
        // stored and that the newest word comes first.
        waitUntil(() -> adapter(again, R.id.history_list).getData().equals(Arrays.asList("培训", "年检")));
        // Index 1 is 年检 here. The tap must fill the search box and also run the search, and the
        // next two checks test both.
        tap(again, R.id.history_list, 1);
        assertEquals("年检", ((EditText) again.findViewById(R.id.searchContent)).getText().toString());
        waitUntil(() -> titles(again).equals(Arrays.asList("罐车年检现场")));

        tap(again, R.id.detail_list, 0);
        FileDetailActivity detail = follow(again, FileDetailActivity.class);
        // The result row opens the detail screen with the record as the string extra "data", so
        // its title appears in it.
        assertTrue(detail.getIntent().getStringExtra("data").contains("罐车年检现场"));

        SearchActivity third = open(index, SearchActivity.class);
        // Searching 年检 again moves it to the front without adding a second entry, which leaves two
        // words.
        waitUntil(() -> adapter(third, R.id.history_list).getData().equals(Arrays.asList("年检", "培训")));
    }

    /** Files a picture (type 1) or recording (type 2) into the archive under the title, its bytes uploaded. */
    private static void archive(String title, String name, int type, byte[] bytes) throws IOException {
        // "offineLocation" is the stored field name as it stands. It holds putFile's result for
        // the uploaded bytes, and dataType 文件 keeps these records out of the 档案 listing.
        server.insert("fileStructure", JSONObject.of("title", title, "fileName", name, "fileType", type, "offineLocation", putFile(name, bytes), "dataType", "文件"));
    }

    private static File local(String name, byte[] bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Picks a recording for the voice search, as the audio picker hands it back. */
    private static void listen(SearchActivity search, File recording) {
        click(search, R.id.yp);
        // The recording button must start an activity for a result with ACTION_GET_CONTENT. The
        // same request intent is passed to receiveResult so the reply reaches the waiting request.
        Intent request = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(search).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recording)));
    }

    @Test
    public void aPhotoOrARecordingFindsTheFilesHoldingTheSameContent() throws IOException {
        // These bytes equal may.mp3's, and june.mp3 differs only in the month word, so exactly one
        // recording should match.
        byte[] voice = "RIFF recording of the May safety meeting".getBytes();
        archive("罐车正面照", "front.png", 1, png());
        archive("罐车正面照（副本）", "front-copy.png", 1, png());
        archive("五月例会录音", "may.mp3", 2, voice);
        archive("六月例会录音", "june.mp3", 2, "RIFF recording of the June safety meeting".getBytes());
        // Both permissions are granted up front so the photo button goes straight to the picker
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        IndexActivity index = login("admin", "admin123");
        SearchActivity search = open(index, SearchActivity.class);

        // The picker's album holds one photo with the same png() bytes as both archived pictures,
        // so both are expected, in the order they were filed.
        BGAPhotoPickerActivity.setAlbumPhotos(Collections.singletonList(local("taken.png", png()).getAbsolutePath()));
        click(search, R.id.zp);
        Intent request = shadowOf(search).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = open(request, BGAPhotoPickerActivity.class);
        // Hands the picker activity's own result code and intent back to the search screen, as the
        // system would.
        shadowOf(search).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("图片搜索完成");
        assertEquals(View.VISIBLE, search.findViewById(R.id.detail).getVisibility());
        assertEquals(Arrays.asList("罐车正面照", "罐车正面照（副本）"), titles(search));

        listen(search, local("heard.mp3", voice));
        waitUntil(() -> titles(search).equals(Arrays.asList("五月例会录音")));
        assertEquals("声音搜索完成", toast());

        // These bytes match no filed recording, so the list ends up empty while the same
        // completion toast still shows.
        listen(search, local("noise.mp3", "RIFF a recording nobody filed".getBytes()));
        waitUntil(() -> titles(search).isEmpty());
        assertEquals("声音搜索完成", toast());
    }

    @Test
    public void anEmptySearchListsEveryFileOfTheTypeAndKeepsNoWord() {
        IndexActivity index = login("driver", "driver123");
        SearchActivity search = open(index, SearchActivity.class);
        // This user's history isn't checked. Waiting for the history request keeps the later
        // search from racing the screen's first load.
        waitUntil(() -> server.lastRequest("homePage/searchHistory") != null);

        click(search, R.id.sousuo);
        // An empty word lists all four 文件 records. The order isn't fixed, so the test checks the
        // size and then containsAll.
        waitUntil(() -> titles(search).size() == 4);
        assertTrue(titles(search).containsAll(Arrays.asList("罐车年检现场", "安全驾驶培训", "安全例会录音", "应急演练合影")));

        click(search, R.id.dangan);
        waitUntil(() -> titles(search).equals(Arrays.asList("危化品装卸规范")));
        // Switching to 档案 must show in the search request's dataType parameter as well as in the
        // results.
        assertEquals("档案", server.lastRequest("homePage/search").getString("dataType"));

        // a word no file holds finds nothing, yet is kept
        type(search, R.id.searchContent, "无此内容");
        click(search, R.id.sousuo);
        waitUntil(() -> titles(search).isEmpty());
        // Holds the server's lock while streaming its table, so the count doesn't run alongside
        // other code that takes the same lock. One row is expected for userId 2: the empty
        // searches stored nothing and the unmatched word stored one.
        synchronized (server) {
            assertEquals(1, server.table("searchHistory").stream().filter(h -> h.getIntValue("userId") == 2).count());
        }
    }
}
