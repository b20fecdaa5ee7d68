/*
 * Checks notices sent to chosen people. In the first test the admin account picks two people and
 * submits; the test then signs in as each user and reads that user's message list through
 * RequestBase. The notice must reach both people and not the sender. In the second test a draft
 * with chosen people is saved, reopened from the list and submitted, and it must still carry both
 * people. messages changes the signed-in user as a side effect, so later calls in the same test
 * run as the last user it signed in.
 */
package com.dorsara.wisemana.office;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.NoticeActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 下发通知: to some people it needs them picked; sent to two, it reaches their messages and no one else's; a reopened draft keeps them. */
public class NoticeTest extends OfficeTestBase {

    @Test
    public void noticeToTwoPickedPeopleReachesTheirMessages() throws IOException {
        IndexActivity index = login("admin", "admin123");
        NoticeActivity a = open(index, NoticeActivity.class);
        fill(a, "通知标题", "防汛值班安排");
        option(a, "通知对象", "部分人员");
        fill(a, "通知内容", "本周末运输一队安排防汛值班");
        // Choosing 部分人员 makes 通知人员 required, and the submit is refused while it is empty.
        assertEquals("通知人员未填写", press(a, R.id.button2));

        // pickPeople ticks the two names in the department tree and returns the choice to this
        // row.
        pickPeople(a, "通知人员", "张师傅", "李押运");
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("张师傅", "李押运")),
                new java.util.HashSet<>(java.util.Arrays.asList(text(a, "通知人员").split(","))));
        click(a, R.id.button2);
        waitForToast("提交成功");
        JSONObject notice = last("notice");
        // A submitted notice has state 1, and userList holds one entry per person chosen.
        assertEquals(1, notice.getIntValue("state"));
        assertEquals(2, notice.getJSONArray("userList").size());
        opened(a, TemplateDetailActivity.class);

        assertTrue(messages("driver", "driver123").contains("防汛值班安排"));
        assertTrue(messages("escort", "escort123").contains("防汛值班安排"));
        // The sender was not chosen, so the notice is absent from the admin account's own
        // messages.
        assertFalse(messages("admin", "admin123").contains("防汛值班安排"));
    }

    @Test
    public void aReopenedDraftKeepsItsPickedPeople() {
        IndexActivity index = login("admin", "admin123");
        NoticeActivity a = open(index, NoticeActivity.class);
        fill(a, "通知标题", "车辆年检提醒");
        option(a, "通知对象", "部分人员");
        fill(a, "通知内容", "下周一前完成车辆年检");
        pickPeople(a, "通知人员", "张师傅", "李押运");
        // button1 saves a draft, which gives the 保存成功 toast; button2 submits.
        click(a, R.id.button1);
        waitForToast("保存成功");

        NoticeActivity again = open(index, NoticeActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "车辆年检提醒");
        // The draft's row is found by its title, not a fixed position, so other notices on the
        // list do not matter.
        row((RecyclerView) again.findViewById(R.id.detail_list), titles(again).indexOf("车辆年检提醒")).performClick();
        // The draft loads back into the form in the background, so the test waits for its title.
        waitUntil(() -> "车辆年检提醒".equals(text(again, "通知标题")));
        click(again, R.id.button2);
        waitForToast("提交成功");
        // The chosen people survive the save and reload: the submitted record still holds two
        // entries.
        assertEquals(2, last("notice").getJSONArray("userList").size());
    }

    /** The titles of the notices (businessType 3) on the user's message list, as the app loads it. */
    private static List<String> messages(String user, String password) throws IOException {
        // relogin switches the signed-in user, so the request below reads the messages of that
        // user.
        relogin(user, password);
        // Only the first page, at most 20 messages, is read.
        JSONArray rows = RequestBase.create().post("query/queryMessageList", JSONObject.of("currentPage", 1, "pageSize", 20))
                .execute().body().getJSONObject("data").getJSONArray("list");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue("businessType") == 3) titles.add(rows.getJSONObject(i).getString("title"));
        }
        return titles;
    }
}
