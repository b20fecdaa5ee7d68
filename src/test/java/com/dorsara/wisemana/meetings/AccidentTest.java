/*
 * Seeds an accident call and two job rows on the server, then opens AccidentActivity and
 * AccidentHandleActivity directly, with intents from accident(...) holding the call id, a job id
 * and the over flag. Each form is first pressed with one required field empty, to check the
 * refusal toast and that nothing is sent. It is then completed and submitted, and the test checks
 * the stored record, the job or call status, and the screen reopened with over set to true. A
 * second test makes the call's info query fail, once with an error reply and once with an
 * unreadable one, and expects a 加载失败 toast each time.
 */
package com.dorsara.wisemana.meetings;

import android.content.Intent;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.office.OfficeTestBase;
import com.dorsara.wisemana.ui.activity.AccidentActivity;
import com.dorsara.wisemana.ui.activity.AccidentHandleActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * An accident call's two jobs (nothing opens these screens: started as a host would, with the
 * "data" they read): 填写事故快报 reports it, 填写事故调查及处理结果 handles it; each is refused once
 * with a required field empty and read back afterwards (over).
 */
public class AccidentTest extends OfficeTestBase {

    @Test
    public void accidentIsReportedThenHandledAndReadBack() {
        IndexActivity index = login("admin", "admin123");
        // The call starts at status 1; handling it moves the status to 2.
        JSONObject call = server.insert("accidentCall", JSONObject.of("userId", 1, "realName", "管理员", "reportUserName", "张师傅",
                "carId", 1, "carNumber", "浙A12345", "driverUserId", 2, "driverUserName", "张师傅", "happenDt", "2024-06-18 09:30",
                "address", "杭甬高速绍兴段", "deadNum", 0, "missNum", 0, "seriousInjuryNum", 1, "minorWoundNum", 2,
                "reason", "追尾前车，罐体无泄漏", "companyName", "浙江危运物流有限公司", "status", 1));
        // Two separate jobs, so report and handling each complete their own job row.
        JSONObject reportJob = job(call);
        JSONObject handleJob = job(call);

        AccidentActivity report = open(accident(index, AccidentActivity.class, call, reportJob, false), AccidentActivity.class);
        // Waiting for the plate text means the call's info has loaded into the report form.
        waitUntil(() -> "浙A12345".equals(text(report, "车牌号")));
        String[][] picks = {{"事故分类", "一般事故"}, {"事故形态", "碰撞"}, {"天气情况", "晴"}, {"事发路段公路技术等级", "高速"},
                {"事发路段公路行政等级", "国道"}, {"事发路段线性状况", "直线"}, {"事发路段路面状况", "湿滑"},
                {"事故直接原因", "驾驶员操作不当"}, {"线路类别", "省际包车线路"}, {"车站等级", "未评定"}, {"车型", "危险货物运输车"}};
        for (String[] p : picks) option(report, p[0], p[1]);
        fill(report, "运行线路", "宁波-杭州");
        fill(report, "始发地", "宁波");
        fill(report, "实载人(吨)数", "30");
        // press returns the refusal toast; 核定人(吨)数 is the required field left empty.
        assertEquals("核定人(吨)数未填写", press(report, R.id.button2));
        assertNull(server.lastRequest("accidentCall/writeReport"));

        fill(report, "核定人(吨)数", "31");
        fill(report, "事故初步原因及责任分析", "跟车过近，本车负主要责任");
        click(report, R.id.button2);
        waitUntil(report::isFinishing);
        JSONObject filed = last("accident");
        // The picks are stored as codes (一般事故 as type 4, 碰撞 as form 1, the vehicle type as 23) and
        // tons as a number; info and writeCompanyName come from the call, reason from the analysis
        // field.
        assertFields(filed, "accidentCallId", call.get("id"), "type", 4, "form", 1, "carType", 23, "approvedTon", 31,
                "info", "追尾前车，罐体无泄漏", "reason", "跟车过近，本车负主要责任", "writeCompanyName", "浙江危运物流有限公司");
        // Submitting the report completes its job, whose state goes from 0 to 1.
        assertEquals(1, reportJob.getIntValue("state"));
        AccidentActivity reported = open(accident(index, AccidentActivity.class, call, reportJob, true), AccidentActivity.class);
        waitUntil(() -> "跟车过近，本车负主要责任".equals(text(reported, "事故初步原因及责任分析")));
        assertEquals("碰撞", text(reported, "事故形态"));

        AccidentHandleActivity handle = open(accident(index, AccidentHandleActivity.class, call, handleJob, false), AccidentHandleActivity.class);
        waitUntil(() -> "浙A12345".equals(text(handle, "事故车辆")));
        // The injury counts are copied from the call, here its minorWoundNum of 2.
        assertEquals("2", text(handle, "轻伤人数"));
        // a one-person field: ticking a second person unticks the first
        pickPeople(handle, "当事人", "张师傅", "李押运");
        assertEquals("李押运", text(handle, "当事人"));
        pickPeople(handle, "统计负责人", "管理员");
        fill(handle, "事故责任", "主要责任");
        fill(handle, "经济损失", "约2万元");
        option(handle, "事故分类", "一般事故");
        fill(handle, "事故经过及救援情况", "双方车辆受损，伤者送医");
        fill(handle, "事故原因及性质认定", "跟车距离不足");
        fill(handle, "有关责任人处理情况", "驾驶员停岗学习一周");
        assertEquals("事故教训及整改措施未填写", press(handle, R.id.button2));

        fill(handle, "事故教训及整改措施", "全员学习安全车距规定");
        click(handle, R.id.button2);
        waitUntil(handle::isFinishing);
        // The party is user 3, the second person picked, and the statistics lead is user 1; here
        // 一般事故 is stored as type 1, unlike the report's 4.
        assertFields(last("accidentHandle"), "partyUserId", 3, "partyUserName", "李押运", "dutyUserId", 1, "type", 1, "rectification", "全员学习安全车距规定");
        assertEquals(2, call.getIntValue("status"));
        AccidentHandleActivity handled = open(accident(index, AccidentHandleActivity.class, call, handleJob, true), AccidentHandleActivity.class);
        waitUntil(() -> "李押运".equals(text(handled, "当事人")));
        assertEquals("全员学习安全车距规定", text(handled, "事故教训及整改措施"));
    }

    /**
     * A type 13 job whose businessId links it to the call, created undone at state 0.
     */
    private static JSONObject job(JSONObject call) {
        return server.insert("job", JSONObject.of("type", 13, "businessId", call.get("id"), "stage", 1, "state", 0, "userId", 1,
                "userName", "管理员", "applyUserId", 1, "applyUserName", "管理员", "companyId", 1, "content", "浙A12345"));
    }

    private static Intent accident(IndexActivity from, Class<?> screen, JSONObject call, JSONObject job, boolean over) {
        // The screens read only this JSON string extra; over true opens them read-only, for
        // reading back.
        return new Intent(from, screen).putExtra("data", JSONObject.of("id", call.get("id"), "jobId", job.get("id"), "over", over).toJSONString());
    }

    /** The accident to handle can't be had (an error reply, a failed request): the screen says so instead of showing an empty form as loaded. */
    @Test
    public void anAccidentThatCantBeLoadedIsSaidToHaveFailed() {
        IndexActivity index = login("admin", "admin123");
        JSONObject call = server.insert("accidentCall", JSONObject.of("carNumber", "浙A12345", "status", 1));
        // ERROR and UNREADABLE are two kinds of reply the base class provides.
        for (Object reply : new Object[]{ERROR, UNREADABLE}) {
            // Toasts are reset on each round, so the toast waited for comes from that round's
            // screen.
            ShadowToast.reset();
            answer("accidentCall/queryAccidentCallInfo", reply);
            open(accident(index, AccidentHandleActivity.class, call, job(call), false), AccidentHandleActivity.class);
            waitForToast("加载失败");
        }
    }
}
