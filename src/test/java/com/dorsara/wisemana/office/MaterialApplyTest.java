/*
 * Runs a materials request, signed in as the driver account. The form refuses a submit until items
 * are chosen. Items are chosen on MaterialApplyCountActivity, which the test opens from the intent
 * the form starts and whose result is handed back by hand. The joined "name*count" text on the
 * form and on the list card is compared as a set. The tap helper clicks a button inside one row of
 * a laid-out list.
 */
package com.dorsara.wisemana.office;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MaterialApplyActivity;
import com.dorsara.wisemana.ui.activity.MaterialApplyCountActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 物资申请: refused with nothing chosen; counts are chosen on the material list, submitted and listed. */
public class MaterialApplyTest extends OfficeTestBase {

    @Test
    public void materialsAreRequiredThenCountedSubmittedAndListed() {
        IndexActivity index = login("driver", "driver123");
        MaterialApplyActivity a = open(index, MaterialApplyActivity.class);
        assertEquals("请选择物品", press(a, R.id.button2));

        // Tapping the row starts the count screen for a result; the intent is caught from the
        // shadow, and that screen is opened directly.
        row(a, "选择物品").findViewById(R.id.edit_layout).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        MaterialApplyCountActivity counts = open(request, MaterialApplyCountActivity.class);
        RecyclerView list = counts.findViewById(R.id.detail_list);
        // The material list loads in the background; the stub data gives four items.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // The list has no window to lay it out, so it is measured and laid out by hand to create
        // view holders for the rows tapped below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        tap(list, 0, R.id.add);
        tap(list, 0, R.id.add);
        tap(list, 2, R.id.add);
        tap(list, 2, R.id.add);
        // Row 0 ends at 2, and row 2 goes up to 2 and back to 1; rows never tapped are left out,
        // which gives two entries.
        tap(list, 2, R.id.sub);
        click(counts, R.id.button2);
        // back hands the count screen's result to the form's pending request.
        back(a, request, counts);
        // Compared as sets, so the order in which the items are joined does not matter.
        assertEquals(new HashSet<>(Arrays.asList("防护手套*2", "灭火器*1")), new HashSet<>(Arrays.asList(text(a, "选择物品").split(","))));

        click(a, R.id.button2);
        waitForToast("提交成功");
        JSONObject rec = last("materialApply");
        assertEquals("张师傅", rec.getString("applyUserName"));
        assertEquals(1, rec.getIntValue("status"));
        assertEquals(2, rec.getJSONArray("materialApplyCountList").size());

        MaterialApplyActivity again = open(index, MaterialApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "张师傅发起的物资申请", "运输一队");
        assertEquals(new HashSet<>(Arrays.asList("防护手套*2", "灭火器*1")),
                new HashSet<>(Arrays.asList(again.adapter.getData().get(0).getItems().get(1).getValue().split(","))));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has no view holder, so the list
     * must be laid out before this is called.
     */
    private static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }
}
