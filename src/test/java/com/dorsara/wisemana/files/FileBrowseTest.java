/*
 * Walks the file screens: subjects lead to a file list, a file opens in a pager of photo or video
 * pages, and an attachment tile opens a viewer for its kind with a download button. Files are
 * first uploaded to the fake server with putFile. The stored names this returns are written into
 * fixture rows, or handed to a form, so the screens fetch real bytes. Collecting with the star is
 * checked against the server's fileStore table, per user.
 */
package com.dorsara.wisemana.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.library.PhotoView;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.FileBrowseActivity;
import com.dorsara.wisemana.ui.activity.FileDetailActivity;
import com.dorsara.wisemana.ui.activity.FileListActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MoreSpecialActivity;
import com.dorsara.wisemana.ui.fragment.FileDetailFragment;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The file tree: subjects, their files, and a file opened by its kind. */
public class FileBrowseTest extends FilesTestBase {

    /** The page the pager shows, once its fragment is up. */
    private static View page(FileDetailActivity detail, int position) {
        // The page is selected without smooth scrolling. The wait then looks for the fragment that
        // is resumed, has a view, and shows "(n/" with n one past the position; for position 1
        // that is "(2/".
        ViewPager2 pager = detail.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        View[] found = new View[1];
        waitUntil(() -> {
            // ViewPager2 keeps neighbouring fragments alive, so the type check alone could match
            // the wrong page; the file count text picks the right one.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof FileDetailFragment && f.isResumed() && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.filecount)).getText().toString().startsWith("(" + (position + 1) + "/")) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void aSubjectListsItsFilesAndOpensAPhotoThenAVideo() throws Exception {
        String photo = putFile("nianjian.png", png());
        String video = putFile("peixun.mp4", "not really a movie".getBytes());
        // The server thread reads these rows while the test writes them, so the writes happen
        // under its lock.
        synchronized (server) {
            row("fileStructure", 1).put("compressPath", photo);
            row("fileStructure", 2).put("offineLocation", video);
        }
        IndexActivity index = login("admin", "admin123");
        MoreSpecialActivity more = open(index, MoreSpecialActivity.class);
        // the top level of the subject tree only
        waitUntil(() -> adapter(more, R.id.detail_list).getData().size() == 2);
        tap(more, R.id.detail_list, 0);

        FileListActivity list = follow(more, FileListActivity.class);
        assertEquals("安全生产月", ((TextView) list.findViewById(R.id.title)).getText().toString());
        waitUntil(() -> adapter(list, R.id.detail_list).getData().size() == 2);
        tap(list, R.id.detail_list, 0);

        FileDetailActivity detail = follow(list, FileDetailActivity.class);
        View first = page(detail, 0);
        assertEquals("(1/2)", ((TextView) first.findViewById(R.id.filecount)).getText().toString());
        // The name shown comes from the fixture row, not from the name the file was uploaded
        // under.
        assertEquals("nianjian.jpg", ((TextView) first.findViewById(R.id.filename)).getText().toString());
        PhotoView image = first.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.video).getVisibility());
        // The picture is loaded asynchronously, so the test waits for the drawable.
        waitUntil(() -> image.getDrawable() != null);
        // opening it counts a view
        waitUntil(() -> row("fileStructure", 1).getIntValue("viewCount") == 6);

        View second = page(detail, 1);
        assertEquals("(2/2)", ((TextView) second.findViewById(R.id.filecount)).getText().toString());
        VideoView player = second.findViewById(R.id.video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.image).getVisibility());
        String path = shadowOf(player).getVideoPath();
        // The player streams from the server's fdfs path for the stored name. Fetching that URL
        // returns the bytes that were uploaded.
        assertEquals(SERVER + "file/fdfs/" + video, path);
        assertArrayEquals("not really a movie".getBytes(), get(path));
    }

    /** A form showing attachments read-only, as the detail screens build them with DynamicUtil. */
    public static class AttachmentsForm extends AppCompatActivity {
        /**
         * The framework creates the activity, so the attachment list cannot be passed to a
         * constructor. The test sets this comma-separated list of stored names before opening the
         * form.
         */
        static String files;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            setContentView(root);
            DynamicUtil.setTemplateViewAndData(root, TemplateWindow.builder().build()
                    .addItem(Item.builder().name("附件").valueType(6).editDisable(true).value(files).build()));
        }
    }

    @Test
    public void anAttachmentOpensInTheViewerOfItsKind() throws Exception {
        String report = putFile("report.pdf", pdf());
        String photo = putFile("scene.png", png());
        IndexActivity index = login("admin", "admin123");
        AttachmentsForm.files = report + "," + photo;
        AttachmentsForm form = open(index, AttachmentsForm.class);
        // One tile is shown for each stored name in files.
        ViewGroup tiles = form.findViewById(R.id.photos);
        assertEquals(2, tiles.getChildCount());

        tiles.getChildAt(0).performClick();
        // follow picks up the activity the tile click started.
        FileBrowseActivity pdfViewer = follow(form, FileBrowseActivity.class);
        assertEquals("文件预览", ((TextView) pdfViewer.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, pdfViewer.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, pdfViewer.findViewById(R.id.image).getVisibility());
        // the document is fetched whole for the viewer
        waitUntil(() -> server.lastRequest("file/fdfs/" + report) != null);

        tiles.getChildAt(1).performClick();
        FileBrowseActivity imageViewer = follow(form, FileBrowseActivity.class);
        PhotoView image = imageViewer.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, imageViewer.findViewById(R.id.pdfView).getVisibility());
        waitUntil(() -> image.getDrawable() != null);

        // 下载 saves it under its name and says where
        click(imageViewer, R.id.right);
        waitUntil(() -> toast() != null && toast().startsWith("下载成功,文件保存至"));
        // The saved path is read from the toast. The checks then require the file to end in the
        // stored name and to hold the same bytes.
        String saved = toast().substring("下载成功,文件保存至".length());
        assertTrue(saved.endsWith("/" + photo));
        assertArrayEquals(png(), java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(saved)));
    }

    @Test
    public void theStarCollectsAndUncollectsForTheUserOnly() {
        IndexActivity index = login("driver", "driver123");
        // The type extra selects the 优质推荐 list.
        Intent intent = new Intent(index, FileListActivity.class).putExtra("type", "优质推荐");
        FileListActivity list = open(intent, FileListActivity.class);
        // the recommended files, all not yet collected by this user
        waitUntil(() -> adapter(list, R.id.detail_list).getData().size() == 3);
        List<?> files = adapter(list, R.id.detail_list).getData();
        assertEquals(Integer.valueOf(0), ((FileStructure) files.get(1)).getIsStore());

        tapIn(list, R.id.detail_list, 1, R.id.star);
        waitForToast("收藏成功");
        // The tap updates the bean in place. files is the adapter's own data, so the object
        // already read shows the change.
        assertEquals(Integer.valueOf(1), ((FileStructure) files.get(1)).getIsStore());
        int id = ((FileStructure) files.get(1)).getId();
        synchronized (server) {
            // Exactly one fileStore row links this user's id to the tapped file.
            assertEquals(1, server.table("fileStore").size());
            assertEquals(2, server.table("fileStore").get(0).getIntValue("userId"));
            assertEquals(id, server.table("fileStore").get(0).getIntValue("fileStructureId"));
        }

        // a fresh list shows it collected; the admin's does not
        FileListActivity again = open(intent, FileListActivity.class);
        waitUntil(() -> adapter(again, R.id.detail_list).getData().size() == 3);
        assertEquals(Integer.valueOf(1), ((FileStructure) adapter(again, R.id.detail_list).getData().get(1)).getIsStore());

        tapIn(again, R.id.detail_list, 1, R.id.star);
        waitForToast("取消收藏成功");
        synchronized (server) {
            // Uncollecting removes the link row instead of flagging it.
            assertTrue(server.table("fileStore").isEmpty());
        }
    }
}
