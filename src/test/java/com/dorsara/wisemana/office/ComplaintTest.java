/*
 * Checks the complaint screen from both sides. Signed in as the driver account, the test sends a
 * complaint and sees it listed while still open, with no way to answer it. Then it signs in again
 * as the admin account, answers the same complaint on its detail screen, and sees the new status
 * after the list reloads. The private helper opens a detail screen the way the list's own click
 * handler does.
 */
package com.dorsara.wisemana.office;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.ComplaintActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 投诉建议 (opened from the user page): refused while empty, then sent and found on the list tab; the
 * driver only reads the open complaint, the 总经理 answers it.
 */
public class ComplaintTest extends OfficeTestBase {

    @Test
    public void complaintIsRefusedEmptyThenSentAndListed() {
        IndexActivity index = login("driver", "driver123");
        ComplaintActivity a = open(index, ComplaintActivity.class);
        assertEquals("投诉事由/建议未填写", press(a, R.id.button2));
        // No insert request reached the stub server, so the empty field is caught on the device.
        assertNull(server.lastRequest("complaint/insert"));

        fill(a, "投诉事由/建议", "车队休息室空调坏了");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertEquals("张师傅", last("complaint").getString("realName"));
        // After a successful send the form field is emptied, ready for the next complaint.
        assertEquals("", text(a, "投诉事由/建议"));

        a.tabSegment.selectTab(1);
        listed(a, "张师傅发起的投诉建议", "车队休息室空调坏了", "处理中");
        // On the driver's detail screen the feedback button is GONE, so that account can only read
        // the complaint.
        assertEquals(android.view.View.GONE, detail(a).button2.getVisibility());

        // relogin drops the driver's saved token before the admin account signs in, so requests
        // from here on run as the admin.
        ComplaintActivity manager = open(relogin("admin", "admin123"), ComplaintActivity.class);
        manager.tabSegment.selectTab(1);
        listed(manager, "张师傅发起的投诉建议");
        TemplateDetailActivity answer = detail(manager);
        fill(answer, "反馈", "已报修，明天修好");
        click(answer, R.id.button2);
        waitForToast("提交成功");
        assertEquals("已报修，明天修好", last("complaint").getString("feedback"));
        // Going to tab 0 and back to tab 1 reloads the list, so the changed status shows.
        manager.tabSegment.selectTab(0);
        manager.tabSegment.selectTab(1);
        listed(manager, "已反馈");
    }

    /** Taps the first complaint of the list tab and opens its detail as the screen does. */
    private static TemplateDetailActivity detail(ComplaintActivity a) {
        // The adapter's click listener is called directly with position 0, so the row never needs
        // to be laid out or tapped.
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, a.detailList, 0);
        return opened(a, TemplateDetailActivity.class);
    }
}
