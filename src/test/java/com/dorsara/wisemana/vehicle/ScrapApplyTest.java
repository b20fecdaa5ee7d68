/*
 * Covers the scrap and transfer form in two ways. In one it is filled and submitted at once
 * (button2). In the other it is saved as a draft (button1), then reopened from the list's second
 * tab and submitted, and it must keep the chosen date and then open TemplateDetailActivity.
 */
package com.dorsara.wisemana.vehicle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.ScrapApplyActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ScrapApplyTest extends AppTestBase {

    /** A transfer-out (转出, code 1) shows the receiving unit; the handed-over amount is required. */
    @Test
    public void transferOutIsRefusedWithoutAnAmountThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        ScrapApplyActivity a = open(index, ScrapApplyActivity.class);
        assertEquals("管理员", text(a, "姓名"));
        date(a, "申请日期", 2024, 8, 15);
        pick(a, "车牌号", "浙B24680");
        option(a, "类型", "转出");
        fill(a, "单位名称", "宁波危化运输公司");
        fill(a, "原因", "车辆调拨");
        click(a, R.id.button2);
        assertEquals("交接金额未填写", toast());
        assertNull(server.lastRequest("scrapApply/insert"));

        fill(a, "交接金额", "50000");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(last("scrapApply"), "carId", 3, "type", 1, "scrapDt", "2024-08-15", "money", 50000, "unitName", "宁波危化运输公司",
                "reason", "车辆调拨", "status", 1);

        ScrapApplyActivity again = open(index, ScrapApplyActivity.class);
        again.tabSegment.selectTab(1);
        // The list shows this type as 转让, not the 转出 picked on the form, so the row is matched by
        // that word and the date.
        listed(again, "转让", "2024-08-15");
    }

    /** A draft reopened from the list keeps its 申请日期; submitted, it stores that date and opens its detail. */
    @Test
    public void aReopenedDraftKeepsItsDateAndOpensItsDetailWhenSubmitted() {
        IndexActivity index = login("admin", "admin123");
        ScrapApplyActivity a = open(index, ScrapApplyActivity.class);
        date(a, "申请日期", 2026, 1, 12);
        pick(a, "车牌号", "浙B24680");
        option(a, "类型", "报废");
        fill(a, "交接金额", "8000");
        click(a, R.id.button1);
        // This draft is saved with 原因 and 单位名称 left empty, and button1 accepts it.
        waitForToast("保存成功");

        ScrapApplyActivity again = open(index, ScrapApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "草稿");
        // Clicking the first row reopens the draft in this same screen. Its date is filled in
        // after the click, so it is awaited before the submit.
        row((RecyclerView) again.findViewById(R.id.detail_list), 0).performClick();
        waitUntil(() -> "2026-01-12".equals(text(again, "申请日期")));
        click(again, R.id.button2);
        waitForToast("提交成功");
        // After the submit, the latest scrapApply record carries the draft's 2026-01-12 and status
        // 1.
        assertFields(last("scrapApply"), "scrapDt", "2026-01-12", "status", 1);
        started(again, TemplateDetailActivity.class);
    }
}
