/*
 * Checks the tank inspection record list screen against the test server's tankInspectionApply
 * table. The expected ids come from finished, which reads the table directly, and ids pulls the
 * ids out of the adapter's rows, so every assertion compares two lists built independently. The
 * steps run in a fixed order: first page, scrolled second page, car-number search, then tapping a
 * row. Each step starts from the rows the previous one left.
 */
package com.dorsara.wisemana.forms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.TankInspectionApply;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyListActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 罐体年度检测记录: pages through the finished records, filters by the car number typed, opens one. */
public class TankInspectionRecordsTest extends FormsTestBase {

    @Test
    public void recordsPageFilterByCarNumberAndOpenOne() {
        IndexActivity index = login("admin", "admin123");
        TankInspectionApplyListActivity list = open(index, TankInspectionApplyListActivity.class);
        // rows is read again on every poll below, so the waits rely on the adapter filling this
        // same list as pages arrive.
        List<TemplateWindow> rows = list.adapter.getData();
        // finished records only (not the draft 523 nor 524 in process), newest first, 20 a page
        List<Integer> all = finished("");
        waitUntil(() -> rows.size() == 20);
        assertEquals(all.subList(0, 20), ids(rows));

        // scrolling to the end loads the next page
        RecyclerView recycler = list.findViewById(R.id.detail_list);
        // Bringing the last row into view is what asks for the next page.
        recycler.scrollToPosition(list.adapter.getItemCount() - 1);
        waitUntil(() -> rows.size() == all.size());
        assertEquals(all, ids(rows));

        type(list, R.id.search_content, "浙B50001");
        click(list, R.id.search_button);
        List<Integer> b50001 = finished("浙B50001");
        // This is checked against the store first, so the search is known to narrow the list to 8
        // finished records instead of passing on an empty or unchanged one.
        assertEquals(8, b50001.size());
        waitUntil(() -> rows.size() == 8);
        assertEquals(b50001, ids(rows));
        for (TemplateWindow row : rows) assertEquals("浙B50001", row.getTitle());

        // a row opens the full record, read again from the server
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detail = shadowOf(list).peekNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), detail.getComponent().getClassName());
        TemplateWindow shown = JSONObject.parseObject(detail.getStringExtra("data"), TemplateWindow.class);
        // After the search, the first row is the highest-id 浙B50001 record, so these values belong
        // to that record as the detail screen received it.
        assertEquals("GJ-0522", value(shown, "报告编号"));
        assertEquals("2021-10-12", value(shown, "检测/评定日期"));
        assertEquals("已完成", value(shown, "状态"));
        follow(list, TemplateDetailActivity.class);
    }

    private static List<Integer> ids(List<TemplateWindow> rows) {
        List<Integer> ids = new ArrayList<>();
        // Each row's raw data is cast to TankInspectionApply, and a row holding anything else
        // fails the test with a ClassCastException.
        for (TemplateWindow row : rows) ids.add(((TankInspectionApply) row.getRawData()).getId());
        return ids;
    }

    /** Ids of the finished records (status 2) in the store whose car number holds the text, newest first. */
    private static List<Integer> finished(String carNumber) {
        List<Integer> ids = new ArrayList<>();
        // Reads the table while holding the server object's lock, so the read does not overlap
        // other code synchronized on the same object.
        synchronized (server) {
            for (JSONObject r : server.table("tankInspectionApply")) {
                // An empty carNumber matches every record, because contains("") is always true,
                // which is how finished("") yields the full list.
                if (r.getIntValue("status") == 2 && r.getString("carNumber").contains(carNumber)) ids.add(r.getInteger("id"));
            }
        }
        // Sorts descending by id, so [522, 530] becomes [530, 522]. The subtraction cannot
        // overflow while both ids are positive ints.
        ids.sort((a, b) -> b - a);
        return ids;
    }
}
