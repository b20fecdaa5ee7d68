package stubserver;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stub server routes for meetings, drills, accidents and dual prevention.
 * <p>A safety meeting (meetingSafe), a training meeting (meetingEducate) or a drill (emergencyDrill)
 * is held for its attendees: everyone of the company, the people picked (userIds) or, for a drill,
 * the people of the departments picked (deptIds). Each attendee gets an attendee row (meetingSafeUser,
 * meetingEducateUser, emergencyDrillUser: state 0 not signed in, 1 signed in, and how often they
 * joined) and a message; online ones (meetings, desktop drills) also get a "meeting" row, the list
 * 加入会议 shows. A record's status follows the clock until it is ended: 0 before its start, 2 while
 * it runs, 3 once its applicant or host (a drill's leader) ends it; only they may end it (isEnd 1).
 * <p>An accident call is reported (writeReport) and then handled (writeReportResult) through the
 * job ("id") given for it; a raised danger (danger) is listed by its state and read with its
 * security rule and commands.
 */
final class MeetingRoutes {
    private MeetingRoutes() {
    }

    private static final String[] KINDS = {"meetingSafe", "meetingEducate", "emergencyDrill"};

    static void register(StubServer s) {
        for (int i = 0; i < 2; i++) {
            String kind = KINDS[i];
            int businessType = i;
            s.route(kind + "/insert", (p, u) -> hold(s, kind, businessType, p, u));
            s.route(kind + "/queryMyMeetingInfo", (p, u) -> info(s, kind, p, u));
            s.route(kind + "/sign", (p, u) -> sign(s, kind, p, u));
            s.route(kind + "/joinMeeting", (p, u) -> join(s, kind, p, u));
            s.route(kind + "/endMeeting", (p, u) -> {
                JSONObject rec = s.find(kind, "id", p.getString("id"));
                if (rec == null) return StubServer.err(500, "记录不存在");
                if (!mayEnd(rec, u)) return StubServer.err(500, "只有发起人或主持人可以结束会议");
                return StubServer.ok(end(s, kind, rec));
            });
        }
        s.route("emergencyDrill/insert", (p, u) -> hold(s, "emergencyDrill", 2, p, u));
        s.route("emergencyDrill/queryMyEmergencyInfo", (p, u) -> info(s, "emergencyDrill", p, u));
        s.route("emergencyDrill/sign", (p, u) -> sign(s, "emergencyDrill", p, u));
        s.route("emergencyDrill/joinMeeting", (p, u) -> join(s, "emergencyDrill", p, u));
        s.route("emergencyDrill/queryPeopleNum", (p, u) -> StubServer.ok(drillPeople(s, p, u).size()));
        // the drill's evaluation, which ends it
        s.route("emergencyDrill/emergencyUpdate", (p, u) -> {
            JSONObject rec = s.find("emergencyDrill", "id", p.getString("id"));
            if (rec == null) return StubServer.err(500, "记录不存在");
            if (!mayEnd(rec, u)) return StubServer.err(500, "只有发起人或现场总指挥可以结束演练");
            JSONObject sent = StubServer.typed(p);
            for (String k : sent.keySet()) if (!k.equals("id")) rec.put(k, sent.get(k));
            rec.put("videoFileList", StubServer.fileList(p.getString("videoUuids")));
            return StubServer.ok(end(s, "emergencyDrill", rec));
        });
        s.route("query/queryMyMeetingList", (p, u) -> {
            List<JSONObject> mine = myMeetings(s, u, true);
            mine.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            return StubServer.page(mine, p);
        });

        s.route("accidentCall/queryAccidentCallInfo", (p, u) -> {
            JSONObject call = s.find("accidentCall", "id", p.getString("id"));
            if (call == null) return StubServer.err(500, "记录不存在");
            JSONObject out = new JSONObject(call);
            // the driver's qualification: the kind of work of their finished entry application
            String kind = "";
            for (JSONObject e : s.filter(s.table("entryApply"), JSONObject.of("status", "2"))) {
                if (e.getString("name").equals(call.getString("driverUserName"))) kind = e.getString("employmentType");
            }
            out.putIfAbsent("smallType", kind);
            JSONObject report = s.find("accident", "accidentCallId", call.getString("id"));
            if (report != null) {
                for (String k : report.keySet()) if (!k.equals("id")) out.put(k, report.get(k));
            }
            return StubServer.ok(out);
        });
        s.route("accidentCall/writeReport", (p, u) -> {
            JSONObject job = accidentJob(s, p, u);
            if (job == null) return StubServer.err(500, "任务不存在或已处理");
            JSONObject rec = StubServer.typed(p);
            rec.putAll(JSONObject.of("accidentCallId", job.get("businessId"), "userId", u.get("id"), "realName", u.get("realName")));
            done(job, "已填报");
            return StubServer.ok(s.insert("accident", rec));
        });
        s.route("accidentCall/writeReportResult", (p, u) -> {
            JSONObject job = accidentJob(s, p, u);
            if (job == null) return StubServer.err(500, "任务不存在或已处理");
            JSONObject call = s.find("accidentCall", "id", job.getString("businessId"));
            JSONObject rec = StubServer.typed(p);
            rec.putAll(JSONObject.of("accidentCallId", job.get("businessId"), "userId", u.get("id")));
            done(job, "已处理");
            if (call != null) call.putAll(JSONObject.of("status", 2, "finishDt", StubServer.now()));
            return StubServer.ok(s.insert("accidentHandle", rec));
        });
        s.route("accidentCall/queryAccidentHandleSingle", (p, u) -> {
            JSONObject handle = s.find("accidentHandle", "accidentCallId", p.getString("id"));
            return handle == null ? StubServer.err(500, "事故尚未处理") : StubServer.ok(handle);
        });

        // a danger found on a car, by the driver it concerns; it waits for handling (state 1)
        s.route("danger/createDanger", (p, u) -> {
            String items = p.getString("dangerItems") == null ? "" : p.getString("dangerItems").trim();
            if (items.isEmpty()) return StubServer.err(500, "请填写隐患内容");
            JSONObject rec = StubServer.typed(p);
            JSONObject rule = null;
            for (JSONObject r : s.table("dangerSecurity")) if (rule == null && items.contains(r.getString("dangerKeyword"))) rule = r;
            if (rule == null) rule = s.find("dangerSecurity", "dangerKeyword", "其他");
            rec.putAll(JSONObject.of("dangerItems", items, "dangerState", 1, "managerId", u.get("id"), "companyId", u.get("companyId"),
                    "dangerSecurityId", rule == null ? null : rule.get("id")));
            return StubServer.ok(s.insert("danger", rec));
        });
        s.route("danger/listDualPreventionByPage", (p, u) -> {
            JSONObject q = JSONObject.of("currentPage", p.get("currentPage"), "pageSize", p.get("pageSize"), "dangerState", p.get("state"));
            return s.generic("danger/listByPage", q, u);
        });
        s.route("danger/getDangerApprove", (p, u) -> {
            JSONObject danger = s.find("danger", "id", p.getString("id"));
            if (danger == null) return StubServer.err(500, "记录不存在");
            JSONObject out = new JSONObject(danger);
            out.put("dangerSecurity", s.find("dangerSecurity", "id", danger.getString("dangerSecurityId")));
            out.put("dangerPreventionCommands", s.filter(s.table("dangerCommand"), JSONObject.of("dangerId", danger.getString("id"))));
            out.put("responsiblePersonSignList", StubServer.fileList(danger.getString("signUuids")));
            return StubServer.ok(out);
        });
        // the job type a danger of the level is approved under: 40 一般隐患, 41 重大隐患
        s.route("danger/getDangerControlCode", (p, u) -> StubServer.ok(p.getIntValue("dangerLevel") == 2 ? 41 : 40));
    }

    /** Stores a meeting or drill with its attendees, its online meeting and their messages. */
    private static Object hold(StubServer s, String kind, int businessType, JSONObject p, JSONObject u) {
        boolean drill = businessType == 2;
        List<JSONObject> people;
        if (drill) {
            if (p.getIntValue("deptType") == 1 && blank(p.getString("deptIds"))) return StubServer.err(500, "请选择参演单位和部门");
            people = drillPeople(s, p, u);
        } else {
            if (p.getIntValue("userType") == 1 && blank(p.getString("userIds"))) return StubServer.err(500, "请选择参会人员");
            people = new ArrayList<>();
            List<String> ids = Arrays.asList(String.valueOf(p.getString("userIds")).split(","));
            for (JSONObject r : s.table("user")) {
                if (p.getIntValue("userType") == 0 ? r.getString("companyId").equals(u.getString("companyId")) : ids.contains(r.getString("id"))) people.add(r);
            }
        }
        if (date(p.getString("startDt")) == null || date(p.getString("endDt")) == null) return StubServer.err(500, "请填写开始和结束时间");
        if (!date(p.getString("endDt")).after(date(p.getString("startDt")))) return StubServer.err(500, "结束时间须晚于开始时间");
        JSONObject rec = StubServer.typed(p);
        rec.putAll(JSONObject.of("companyId", u.get("companyId"), "status", 0));
        if (drill) {
            JSONObject plan = s.find("emergencyPlan", "id", p.getString("emergencyPlanId"));
            rec.putAll(JSONObject.of("userId", u.get("id"), "userName", u.get("realName"), "name", plan == null ? null : plan.get("name"),
                    "emergencyPlanName", plan == null ? null : plan.get("name"), "emergencyPlanType", plan == null ? null : plan.get("type"),
                    "userNum", people.size()));
            List<String> names = new ArrayList<>();
            for (String id : String.valueOf(p.getString("deptIds")).split(",")) {
                JSONObject d = s.find("dept", "id", id.trim());
                if (d != null) names.add(d.getString("deptName"));
            }
            rec.put("deptNames", String.join(",", names));
        } else {
            rec.putAll(JSONObject.of("applyUserId", u.get("id"), "applyUserName", u.get("realName"), "userCount", people.size()));
        }
        rec = s.insert(kind, rec);
        boolean online = !drill || rec.getIntValue("type") == 1;
        if (online) rec.put("meetingUrl", "https://meeting.example.com/j/" + (100000 + businessType * 10000 + rec.getIntValue("id")));
        for (JSONObject person : people) {
            s.insert(kind + "User", JSONObject.of(kind + "Id", rec.get("id"), "userId", person.get("id"), "userName", person.get("realName"),
                    "state", 0, "joinCount", 0));
            s.insert("message", JSONObject.of("userId", person.get("id"), "realName", person.get("realName"), "deptId", person.get("deptId"),
                    "title", drill ? "应急演练通知" : "会议通知", "content", u.getString("realName") + "发起了" + rec.getString("name"),
                    "businessType", 0, "type", businessType == 0 ? 6 : businessType == 1 ? 5 : 7, "businessId", rec.get("id"),
                    "hasRead", 0, "isDelete", 0));
        }
        if (online) {
            s.insert("meeting", JSONObject.of("name", rec.get("name"), "applyUserId", u.get("id"), "applyUserName", u.get("realName"),
                    "meetingUrl", rec.get("meetingUrl"), "startDt", rec.get("startDt"), "endDt", rec.get("endDt"),
                    "businessId", rec.get("id"), "businessType", businessType, "isEnd", 0, "companyId", u.get("companyId")));
        }
        return StubServer.ok(rec);
    }

    /** A record as the caller sees it: status by the clock, their sign-in state, whether they may end it. */
    private static Object info(StubServer s, String kind, JSONObject p, JSONObject u) {
        JSONObject rec = s.find(kind, "id", p.getString("id"));
        if (rec == null) return StubServer.err(500, "记录不存在");
        JSONObject out = new JSONObject(rec);
        out.put("status", status(rec));
        JSONObject me = attendee(s, kind, rec, u);
        out.put("state", me == null ? 1 : me.getIntValue("state"));
        out.put("isEnd", mayEnd(rec, u) && status(rec) != 3 ? 1 : 0);
        List<JSONObject> people = s.filter(s.table(kind + "User"), JSONObject.of(kind + "Id", rec.getString("id")));
        JSONArray faces = new JSONArray(), signs = new JSONArray();
        for (JSONObject a : people) {
            faces.addAll(StubServer.fileList(a.getString("faceFileUuid")));
            signs.addAll(StubServer.fileList(a.getString("fileUuid")));
        }
        out.put(kind + "UserList", people);
        out.put("faceFileList", faces);
        out.put(kind.equals("emergencyDrill") ? "userSignFileList" : "signFileList", signs);
        return StubServer.ok(out);
    }

    private static Object sign(StubServer s, String kind, JSONObject p, JSONObject u) {
        JSONObject rec = s.find(kind, "id", p.getString("id"));
        if (rec == null) return StubServer.err(500, "记录不存在");
        JSONObject me = attendee(s, kind, rec, u);
        if (me == null) return StubServer.err(500, "您不在参会人员中");
        if (status(rec) != 2) return StubServer.err(500, status(rec) == 0 ? "会议尚未开始" : "会议已结束");
        if (me.getIntValue("state") == 1) return StubServer.err(500, "您已签到");
        if (blank(p.getString("faceFileUuid")) || blank(p.getString("fileUuid"))) return StubServer.err(500, "请拍照并签字");
        me.putAll(JSONObject.of("state", 1, "signDt", StubServer.now(), "faceFileUuid", p.get("faceFileUuid"), "fileUuid", p.get("fileUuid")));
        return StubServer.ok(me);
    }

    private static Object join(StubServer s, String kind, JSONObject p, JSONObject u) {
        JSONObject rec = s.find(kind, "id", p.getString("id"));
        if (rec == null) return StubServer.err(500, "记录不存在");
        if (status(rec) != 2) return StubServer.err(500, status(rec) == 0 ? "会议尚未开始" : "会议已结束");
        JSONObject me = attendee(s, kind, rec, u);
        if (me == null && !mayEnd(rec, u)) return StubServer.err(500, "您不在参会人员中");
        if (me != null) me.putAll(JSONObject.of("joinCount", me.getIntValue("joinCount") + 1, "joinDt", StubServer.now()));
        return StubServer.ok(rec.get("meetingUrl"));
    }

    private static JSONObject end(StubServer s, String kind, JSONObject rec) {
        rec.putAll(JSONObject.of("finishDt", StubServer.now(), "updateDt", StubServer.now()));
        rec.put("status", 3);
        int businessType = Arrays.asList(KINDS).indexOf(kind);
        for (JSONObject m : s.filter(s.table("meeting"), JSONObject.of("businessType", businessType, "businessId", rec.getString("id")))) {
            m.put("isEnd", 1);
        }
        return rec;
    }

    /** The caller's online meetings: those they attend, applied for, host or lead; the ended ones (status 3) only if asked. */
    static List<JSONObject> myMeetings(StubServer s, JSONObject u, boolean ended) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.table("meeting")) {
            String kind = KINDS[m.getIntValue("businessType")];
            JSONObject rec = s.find(kind, "id", m.getString("businessId"));
            if (rec != null && (ended || rec.getIntValue("status") != 3) && (attendee(s, kind, rec, u) != null || mayEnd(rec, u))) out.add(m);
        }
        return out;
    }

    private static JSONObject attendee(StubServer s, String kind, JSONObject rec, JSONObject u) {
        List<JSONObject> rows = s.filter(s.table(kind + "User"), JSONObject.of(kind + "Id", rec.getString("id"), "userId", u.getString("id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean mayEnd(JSONObject rec, JSONObject u) {
        String me = u.getString("id");
        return me.equals(rec.getString("applyUserId")) || me.equals(rec.getString("hostUserId"))
                || me.equals(rec.getString("userId")) || me.equals(rec.getString("leadUserId"));
    }

    private static int status(JSONObject rec) {
        if (rec.getIntValue("status") == 3) return 3;
        Date start = date(rec.getString("startDt"));
        return start != null && start.after(new Date()) ? 0 : 2;
    }

    /** The people a drill reaches: everyone of the company (deptType 0) or of the departments picked. */
    private static List<JSONObject> drillPeople(StubServer s, JSONObject p, JSONObject u) {
        List<String> depts = new ArrayList<>();
        for (String id : String.valueOf(p.getString("deptIds")).split(",")) depts.add(id.trim());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : s.table("user")) {
            if (r.getString("companyId").equals(u.getString("companyId")) && (p.getIntValue("deptType") == 0 || depts.contains(r.getString("deptId")))) out.add(r);
        }
        return out;
    }

    /** The caller's open accident job ("id"), bound to an accident call (job type 13). */
    private static JSONObject accidentJob(StubServer s, JSONObject p, JSONObject u) {
        JSONObject job = s.find("job", "id", p.getString("id"));
        return job == null || job.getIntValue("type") != 13 || job.getIntValue("state") != 0
                || !u.getString("id").equals(job.getString("userId")) ? null : job;
    }

    private static void done(JSONObject job, String result) {
        job.putAll(JSONObject.of("state", 1, "result", result, "updateDt", StubServer.now()));
    }

    private static Date date(String text) {
        if (blank(text)) return null;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty() || text.equals("null");
    }
}
