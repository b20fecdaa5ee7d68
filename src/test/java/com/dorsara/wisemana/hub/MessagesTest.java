/*
 * Seeds messages and a notice for user 2, opens the messages tab as the driver, and checks the
 * list's order, its paging, and what tapping a job message and a notice does. A tap both writes to
 * the server (hasRead on the message, a noticeRead row for the notice) and starts a detail screen.
 * The test waits for each of these separately, since both follow server replies. The two taps run
 * in order, and each takes its started activity off the queue so the next peek sees only the next
 * start.
 */
package com.dorsara.wisemana.hub;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TemplateApproveDetailActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.ui.fragment.MessageFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: the user's messages and notices, paged; a tap marks one read and opens it. */
public class MessagesTest extends HubTestBase {

    @Test
    public void messagesPageAndATapMarksReadAndOpensTheJobOrNotice() {
        // Seeds twenty-five read messages for user 2, created 08:11 to 08:35 on one day: i = 1
        // gives "08:11:00" and i = 25 gives "08:35:00".
        for (int i = 1; i <= 25; i++) {
            server.insert("message", JSONObject.of("userId", 2, "title", "提醒" + i, "content", "内容" + i, "businessType", 0,
                    "type", 8, "hasRead", 1, "isDelete", 0, "createDt", "2024-02-01 08:" + (10 + i) + ":00"));
        }
        // This message belongs to user 1, so it must not add to the driver's total of 29.
        server.insert("message", JSONObject.of("userId", 1, "title", "别人的", "businessType", 0, "type", 8, "hasRead", 0, "isDelete", 0));
        JSONObject job = server.insert("job", JSONObject.of("userId", 2, "type", 4, "businessId", 601, "stage", 1, "state", 0));
        // This is the only unread message, and it points at the job through businessId with
        // businessType 1.
        JSONObject message = server.insert("message", JSONObject.of("userId", 2, "title", "待办提醒", "content", "车辆新增申请待您审批",
                "businessType", 1, "type", 4, "businessId", job.get("id"), "hasRead", 0, "isDelete", 0, "createDt", "2024-05-02 09:00:00"));
        JSONObject notice = server.insert("notice", JSONObject.of("title", "清明节假期安排", "content", "4月4日至6日放假", "type", 0,
                "state", 1, "applyUserName", "管理员", "userList", new JSONArray(), "createDt", "2024-05-01 09:00:00"));

        IndexActivity index = login("driver", "driver123");
        MessageFragment page = tab(index, R.id.tab_message, MessageFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 20);
        View first = row(list, 0);
        // Newest comes first: the job message of 05-02 is ahead of the notice of 05-01, and both
        // are ahead of the February messages.
        assertEquals("待办提醒", text(first, R.id.title));
        assertEquals("审批通知", text(first, R.id.type));
        assertEquals("清明节假期安排", text(row(list, 1), R.id.title));
        assertEquals("通知", text(row(list, 1), R.id.type));
        // 2 seeded + 25 + the job message + the notice, 20 a page: laying the list out to its end loads the rest
        waitUntil(() -> row(list, adapter.getData().size() - 1) != null && adapter.getData().size() == 29);
        // The second load asked for page 2.
        assertEquals(Integer.valueOf(2), server.lastRequest("query/queryMessageList").getInteger("currentPage"));

        tap(row(list, 0));
        waitUntil(() -> row("message", message.getIntValue("id")).getIntValue("hasRead") == 1);
        waitUntil(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(TemplateApproveDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The job row travels to the approval screen as JSON in the job extra.
        assertEquals(job.getInteger("id"), JSON.parseObject(intent.getStringExtra("job")).getInteger("id"));

        tap(row(list, 1));
        waitUntil(() -> !server.table("noticeRead").isEmpty());
        // The read mark is stored per user, here user 2.
        assertEquals(Integer.valueOf(2), server.table("noticeRead").get(0).getInteger("userId"));
        waitUntil(() -> shadowOf(index).peekNextStartedActivity() != null);
        intent = shadowOf(index).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("data").contains("4月4日至6日放假"));
    }
}
