/*
 * Exercises the vehicle trouble check application screen against a test server. The first test is
 * refused without a check mode, then submits and finds the record listed with its mode shown as
 * text. The second seeds a record with status 2 and attachments, then opens its detail from the
 * list. That detail is read from the JSON that the list click passes to TemplateDetailActivity as
 * its data extra, parsed into a TemplateWindow.
 */
package com.dorsara.wisemana.vehicle;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.ui.activity.TroubleCheckApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TroubleCheckApplyTest extends AppTestBase {

    @Test
    public void troubleCheckIsRefusedWithoutAModeThenSubmittedWithItsCodeAndListed() {
        IndexActivity index = login("admin", "admin123");
        TroubleCheckApplyActivity a = open(index, TroubleCheckApplyActivity.class);
        pick(a, "车牌号", "浙A12345");
        pick(a, "驾驶员姓名", "张师傅");
        date(a, "排查日期", 2024, 5, 8);
        fill(a, "地点", "杭州市萧山区");
        click(a, R.id.button2);
        // Every other field is filled here, so the check mode alone causes the refusal.
        assertEquals("排查方式未填写", toast());
        assertNull(server.lastRequest("troubleCheckApply/insert"));

        option(a, "排查方式", "动态排查");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // The mode label picked is expected as checkMode 1, the plate as carId 1 and the driver as
        // driverUserId 2.
        assertFields(last("troubleCheckApply"), "carId", 1, "driverUserId", 2, "checkMode", 1, "checkDt", "2024-05-08",
                "address", "杭州市萧山区", "status", 1);

        TroubleCheckApplyActivity again = open(index, TroubleCheckApplyActivity.class);
        again.tabSegment.selectTab(1);
        // The list shows the mode by its label again, not by the stored number.
        listed(again, "浙A12345", "2024-05-08", "动态排查");
    }

    /** A record's detail shows the attachments from before the rectification apart from those after it. */
    @Test
    public void theDetailShowsTheAttachmentsBeforeAndAfterTheRectification() {
        IndexActivity index = login("admin", "admin123");
        // rectifyFrontFileList and rectifyFileList each hold one file record, so each attachment
        // field in the detail should show exactly one uuid.
        server.insert("troubleCheckApply", JSONObject.of("carNumber", "浙A67890", "driverUserName", "张师傅", "checkMode", 1,
                "checkDt", "2024-05-09", "realName", "管理员", "status", 2,
                "rectifyFrontFileList", JSONArray.of(JSONObject.of("fileUuid", "before.jpg")),
                "rectifyFileList", JSONArray.of(JSONObject.of("fileUuid", "after.jpg"))));
        TroubleCheckApplyActivity a = open(index, TroubleCheckApplyActivity.class);
        a.tabSegment.selectTab(1);
        listed(a, "2024-05-09");
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, a.detailList, 0);
        TemplateWindow shown = JSON.parseObject(started(a, TemplateDetailActivity.class).getStringExtra("data"), TemplateWindow.class);
        // Each list maps to its own labelled field, so swapping the two would fail both of these
        // checks.
        assertEquals("before.jpg", value(shown, "整改前附件"));
        assertEquals("after.jpg", value(shown, "整改附件"));
    }
}
