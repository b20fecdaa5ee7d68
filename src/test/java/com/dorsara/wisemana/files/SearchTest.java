package com.dorsara.wisemana.files;

import android.view.View;
import android.widget.EditText;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.ui.activity.FileDetailActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.SearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching the archive by a word, with the user's past words kept. */
public class SearchTest extends FilesTestBase {

    private static List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        for (Object f : adapter(search, R.id.detail_list).getData()) titles.add(((FileStructure) f).getTitle());
        return titles;
    }

    @Test
    public void aWordFindsItsFilesAndIsKeptInTheHistory() {
        IndexActivity index = login("admin", "admin123");
        SearchActivity search = open(index, SearchActivity.class);
        waitUntil(() -> adapter(search, R.id.history_list).getData().equals(Arrays.asList("年检")));

        type(search, R.id.searchContent, "培训");
        click(search, R.id.sousuo);
        assertEquals(View.VISIBLE, search.findViewById(R.id.detail).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.history).getVisibility());
        waitUntil(() -> titles(search).equals(Arrays.asList("安全驾驶培训")));

        // the next visit lists the new word first; tapping an old one searches it again
        SearchActivity again = open(index, SearchActivity.class);
        waitUntil(() -> adapter(again, R.id.history_list).getData().equals(Arrays.asList("培训", "年检")));
        tap(again, R.id.history_list, 1);
        assertEquals("年检", ((EditText) again.findViewById(R.id.searchContent)).getText().toString());
        waitUntil(() -> titles(again).equals(Arrays.asList("罐车年检现场")));

        tap(again, R.id.detail_list, 0);
        FileDetailActivity detail = follow(again, FileDetailActivity.class);
        assertTrue(detail.getIntent().getStringExtra("data").contains("罐车年检现场"));

        SearchActivity third = open(index, SearchActivity.class);
        waitUntil(() -> adapter(third, R.id.history_list).getData().equals(Arrays.asList("年检", "培训")));
    }

    @Test
    public void anEmptySearchListsEveryFileOfTheTypeAndKeepsNoWord() {
        IndexActivity index = login("driver", "driver123");
        SearchActivity search = open(index, SearchActivity.class);
        waitUntil(() -> server.lastRequest("homePage/searchHistory") != null);

        click(search, R.id.sousuo);
        waitUntil(() -> titles(search).size() == 4);
        assertTrue(titles(search).containsAll(Arrays.asList("罐车年检现场", "安全驾驶培训", "安全例会录音", "应急演练合影")));

        click(search, R.id.dangan);
        waitUntil(() -> titles(search).equals(Arrays.asList("危化品装卸规范")));
        assertEquals("档案", server.lastRequest("homePage/search").getString("dataType"));

        // a word no file holds finds nothing, yet is kept
        type(search, R.id.searchContent, "无此内容");
        click(search, R.id.sousuo);
        waitUntil(() -> titles(search).isEmpty());
        synchronized (server) {
            assertEquals(1, server.table("searchHistory").stream().filter(h -> h.getIntValue("userId") == 2).count());
        }
    }
}
