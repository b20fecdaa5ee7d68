/*
 * Logs in as admin and checks both danger screens against the seeded dangers. On the control list,
 * the tab filter is checked, then the first row is tapped and the TemplateWindow it passes as data
 * to TemplateDetailActivity is read. After that, the danger list is checked for both dangers, each
 * with its car number and state.
 */
package com.dorsara.wisemana.meetings;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.office.OfficeTestBase;
import com.dorsara.wisemana.ui.activity.DualDangerListActivity;
import com.dorsara.wisemana.ui.activity.DualPreventionListActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 双预防管控 lists the dangers by state and opens one with its handling rule; 双预防隐患清单 lists them
 * with their state (dangers are raised at the departure check: ApprovalsTest).
 */
public class DualPreventionTest extends OfficeTestBase {

    @Test
    public void dangersAreListedByStateAndOpened() {
        IndexActivity index = login("admin", "admin123");
        DualPreventionListActivity control = open(index, DualPreventionListActivity.class);
        // The first tab lists both dangers under the driver's heading.
        listed(control, "张师傅的双预防", "左后轮胎气压不足", "罐体阀门渗漏");
        control.tabSegment.selectTab(1);
        // Tab 1 narrows the list to one danger.
        waitUntil(() -> control.adapter.getData().size() == 1);
        // The third item of that row holds the danger text.
        assertEquals("左后轮胎气压不足", control.adapter.getData().get(0).getItems().get(2).getValueObj());
        RecyclerView rows = control.findViewById(R.id.detail_list);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the detail screen only after a wait, so the started intent is polled for.
        waitUntil(() -> shadowOf(control).peekNextStartedActivity() != null);
        Intent detail = shadowOf(control).peekNextStartedActivity();
        TemplateWindow shown = JSONObject.parseObject(detail.getStringExtra("data"), TemplateWindow.class);
        assertEquals("立即停车检查，更换轮胎后方可继续行驶", value(shown, "风险处理办法"));
        assertEquals("办理中", value(shown, "状态"));
        follow(control, TemplateDetailActivity.class);

        DualDangerListActivity list = open(index, DualDangerListActivity.class);
        assertTrue(listed(list, "浙A12345", "左后轮胎气压不足", "办理中", "罐体阀门渗漏", "已完成").size() > 0);
        // Exactly the two seeded dangers, one 办理中 and one 已完成.
        assertEquals(2, list.adapter.getData().size());
    }
}
