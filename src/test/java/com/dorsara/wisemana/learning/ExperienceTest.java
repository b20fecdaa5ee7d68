/*
 * Opens ExperienceActivity with a row's JSON under data and its position under i, then reads the
 * result the screen sets. The delete button returns type 0 with the position. button2 returns type
 * 1 and the entry, wrapped as JSON under data. An empty data string with i = -1 opens a blank form
 * whose delete button is hidden.
 */
package com.dorsara.wisemana.learning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.ExperienceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 工作经历 as EntryApplyActivity opens it: a row to edit or delete (its position in "i"), or a new one (i = -1). */
public class ExperienceTest extends AppTestBase {

    @Test
    public void anEntryIsDeletedOrANewOneReturned() {
        ExperienceActivity row = open("{\"workStartDt\":\"2018-03-01\",\"workEndDt\":\"2020-02-01\",\"unit\":\"杭州危运\",\"position\":\"驾驶员\"}", 1);
        assertEquals("杭州危运", row.dynamicUtil.getEditText("服务单位"));
        // An existing row shows the delete button, right.
        assertEquals(View.VISIBLE, row.right.getVisibility());
        click(row, R.id.right);
        assertEquals(Activity.RESULT_OK, shadowOf(row).getResultCode());
        assertEquals(0, shadowOf(row).getResultIntent().getIntExtra("type", -1));
        // The -2 default tells a missing extra apart from the position 1 that was sent.
        assertEquals(1, shadowOf(row).getResultIntent().getIntExtra("i", -2));

        ExperienceActivity added = open("", -1);
        assertEquals(View.INVISIBLE, added.right.getVisibility());
        // The dates are set through dynamicUtil directly rather than through a picker.
        added.dynamicUtil.setEditText("开始日期", "2020-03-01");
        added.dynamicUtil.setEditText("结束日期", "2022-05-01");
        fill(added, "服务单位", "宁波港运");
        fill(added, "岗位及职务", "押运员");
        click(added, R.id.button2);
        Intent result = shadowOf(added).getResultIntent();
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals(-1, result.getIntExtra("i", -2));
        // The result's data is JSON whose own data field is a JSON string, so it is parsed twice
        // to reach unit and workStartDt.
        JSONObject entry = JSONObject.parseObject(JSONObject.parseObject(result.getStringExtra("data")).getString("data"));
        assertEquals("宁波港运", entry.getString("unit"));
        assertEquals("2020-03-01", entry.getString("workStartDt"));
    }

    /**
     * Both extras are always put. An empty data string together with i = -1 is what the new-entry
     * case uses.
     */
    static ExperienceActivity open(String data, int i) {
        Intent intent = new Intent().setClassName("com.dorsara.wisemana", ExperienceActivity.class.getName())
                .putExtra("data", data).putExtra("i", i);
        return open(intent, ExperienceActivity.class);
    }
}
