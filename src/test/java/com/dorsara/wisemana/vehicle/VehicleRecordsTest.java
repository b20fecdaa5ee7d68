/*
 * Runs one shared check over four record lists opened from the home screen. Each table gets 22
 * extra rows, and the expected total is then counted from the table itself. The list must stop at
 * one page, grow to that total after a scroll to row 19, and leave a single row when searched for
 * 浙A12345.
 */
package com.dorsara.wisemana.vehicle;

import android.os.Looper;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.ui.activity.AccidentListActivity;
import com.dorsara.wisemana.ui.activity.AnnualInspectionApplyListActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.InsuranceListActivity;
import com.dorsara.wisemana.ui.activity.ViolationListActivity;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The four record screens of the home grid share one path: 20 a page, more on scrolling, search by car number. */
public class VehicleRecordsTest extends AppTestBase {

    @Test
    public void recordListsPageAndSearchTheStoredRecords() {
        IndexActivity index = login("admin", "admin123");
        check(index, AnnualInspectionApplyListActivity.class, "yearInspect", true, "inspectDt", "2024-06-01");
        check(index, AccidentListActivity.class, "accidentCall", true, "happenDt", "2024-06-01 08:00:00");
        check(index, InsuranceListActivity.class, "insureApply", true, "type", 1);
        // For violations completedOnly is false: no in-approval record is added, and every stored
        // row, whatever its status, is expected in the list.
        check(index, ViolationListActivity.class, "violation", false, "violationDt", "2024-06-01 08:00:00");
    }

    /** Stores 22 more records (and one still in approval, which a record list leaves out), then pages and searches. */
    private void check(IndexActivity index, Class<? extends MyTemplateActivity> screen, String entity, boolean completedOnly, String key, Object value) {
        // The 22 rows get distinct car numbers, 浙C10000 to 浙C10021, the given key field and status
        // 2.
        for (int i = 0; i < 22; i++) server.insert(entity, JSONObject.of("carNumber", "浙C" + (10000 + i), key, value, "status", 2));
        if (completedOnly) server.insert(entity, JSONObject.of("carNumber", "浙D99999", key, value, "status", 1));
        int stored = 0;
        // The expected total counts what is already in the table, seeded rows included, so it does
        // not depend on the seed's size. For a completed-only list, rows with any status other
        // than 2 are left out.
        for (JSONObject r : server.table(entity)) if (!completedOnly || r.getIntValue("status") == 2) stored++;

        MyTemplateActivity<?> a = open(index, screen);
        // The table holds at least 22 rows, so the first load must stop at exactly 20.
        waitUntil(() -> a.adapter.getData().size() == 20);
        a.detailList.scrollToPosition(19);
        // The scroll is handled on the main looper, so the looper is idled before the test waits
        // for the list to grow.
        shadowOf(Looper.getMainLooper()).idle();
        // stored is copied into a final local because the lambda below can capture only
        // effectively final variables.
        int all = stored;
        waitUntil(() -> a.adapter.getData().size() == all);
        assertFalse(titles(a).contains("浙D99999"));

        type(a, R.id.search_content, "浙A12345");
        click(a, R.id.search_button);
        // The search must leave a single row, the seeded record of 浙A12345; none of the 浙C rows
        // may match.
        waitUntil(() -> titles(a).size() == 1);
        assertEquals("浙A12345", titles(a).get(0));
    }
}
