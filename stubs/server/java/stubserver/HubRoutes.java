package stubserver;

import com.alibaba.fastjson2.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Stub server routes for the home hub, messages and the user page. A user's messages are their
 * message rows plus the released notices (state 1) sent to them (type 0 everyone, else userIds),
 * shown as businessType 3 under the notice's id; a notice counts as read once the user has a
 * noticeRead row. Users with state 0 have cancelled their account. The job counts are
 * ApprovalRoutes', the meetings MeetingRoutes.myMeetings, the study figures come from
 * LearningRoutes.figures.
 */
final class HubRoutes {
    private HubRoutes() {
    }

    static void register(StubServer s) {
        // the meetings of 加入会议 (MeetingRoutes' "meeting" rows) that have not ended
        s.route("query/queryMyMeetingCount", (p, u) -> StubServer.ok(MeetingRoutes.myMeetings(s, u, false).size()));
        s.route("query/queryMessageList", (p, u) -> StubServer.page(messages(s, u), p));
        s.route("query/readMessage", (p, u) -> {
            JSONObject m = s.find("message", "id", p.getString("id"));
            if (m == null || !u.getInteger("id").equals(m.getInteger("userId"))) return StubServer.err(500, "消息不存在");
            m.put("hasRead", 1);
            m.put("updateDt", StubServer.now());
            return StubServer.ok(null);
        });
        s.route("notice/read", (p, u) -> {
            JSONObject n = s.find("notice", "id", p.getString("id"));
            if (n == null || !sentTo(n, u)) return StubServer.err(500, "通知不存在");
            if (s.filter(s.table("noticeRead"), JSONObject.of("noticeId", n.getString("id"), "userId", u.getString("id"))).isEmpty()) {
                s.insert("noticeRead", JSONObject.of("noticeId", n.get("id"), "userId", u.get("id")));
            }
            return StubServer.ok(null);
        });
        // 入职 study: the hours of the user's studied entry courseware
        s.route("query/queryEntryLearnTime", (p, u) -> {
            double hours = 0;
            for (JSONObject r : s.filter(s.table("coursewareUser"), JSONObject.of("userId", u.getString("id"), "status", "2"))) {
                JSONObject ware = s.find("courseware", "id", r.getString("coursewareId"));
                hours += r.get("courseHour") != null ? r.getDoubleValue("courseHour") : ware == null ? 0 : ware.getDoubleValue("courseHour");
            }
            return StubServer.ok((int) hours);
        });
        // this month: hours studied / to study of safety training and the two kinds of meeting
        s.route("query/queryLearnInfoByCurrentMonth", (p, u) -> {
            JSONObject f = LearningRoutes.figures(s, u, LocalDate.now().getYear(), LocalDate.now().getMonthValue());
            int learn = 0, all = 0;
            for (String k : new String[]{"safeTrain", "meetingSafe", "meetingEducate"}) {
                learn += f.getIntValue(k + "Time");
                all += f.getIntValue(k + "NeedTime");
            }
            return StubServer.ok(JSONObject.of("learnHour", learn, "allHour", all));
        });
        s.route("user/updatePass", (p, u) -> {
            String newPassword = p.getString("newPassword");
            if (!u.getString("password").equals(p.getString("oriPassword"))) return StubServer.err(500, "原密码错误");
            if (newPassword == null || newPassword.isEmpty()) return StubServer.err(500, "新密码不能为空");
            u.put("password", newPassword);
            return StubServer.ok(null);
        });
        // cancelling (state 0) is the user's own act; the app logs out right after
        s.route("user/updateState", (p, u) -> {
            if (!u.getString("id").equals(p.getString("userId"))) return StubServer.err(500, "只能注销本人账号");
            u.put("state", p.getIntValue("state"));
            return StubServer.ok(null);
        });
        // the device's push binding ends; the session's token stays valid, as the app sends its last
        // requests (the trip's stop query) alongside this one and drops the token itself
        s.route("login/appLogout", (p, u) -> {
            if (p.getString("deviceId") != null && p.getString("deviceId").equals(u.getString("deviceId"))) u.remove("deviceId");
            return StubServer.ok(null);
        });
        // a code scanned from a computer's login page: that computer signs in as the user
        s.route("user/putToken", (p, u) -> {
            String code = p.getString("code");
            if (code == null || code.trim().isEmpty()) return StubServer.err(500, "二维码无效");
            s.insert("scanLogin", JSONObject.of("code", code.trim(), "userId", u.get("id")));
            return StubServer.ok(code.trim());
        });
        s.route("user/getDeptUserTree", (p, u) -> StubServer.ok(depts(s, u, 0)));
        s.route("user/deptList", (p, u) -> s.generic("dept/list", p, u));
        s.route("urgentPhone/list", (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : s.table("urgentPhone")) {
                if (r.getIntValue("state") == 1 && (r.get("companyId") == null || r.getString("companyId").equals(u.getString("companyId")))) out.add(r);
            }
            return StubServer.ok(out);
        });
    }

    /** The user's messages and notices, newest first. */
    static List<JSONObject> messages(StubServer s, JSONObject u) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : s.table("message")) {
            if (u.getInteger("id").equals(m.getInteger("userId")) && m.getIntValue("isDelete") == 0) rows.add(m);
        }
        for (JSONObject n : s.table("notice")) {
            if (!sentTo(n, u)) continue;
            boolean read = !s.filter(s.table("noticeRead"), JSONObject.of("noticeId", n.getString("id"), "userId", u.getString("id"))).isEmpty();
            rows.add(JSONObject.of("id", n.get("id"), "userId", u.get("id"), "title", n.get("title"), "content", n.get("content"),
                    "businessType", 3, "businessId", n.get("id"), "hasRead", read ? 1 : 0, "createDt", n.get("createDt")));
        }
        rows.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString("createDt")))
                .thenComparingInt(r -> r.getIntValue("id")).reversed());
        return rows;
    }

    /** A released notice (state 1, or status 1 where it has no state) sent to everyone or listing the user. */
    private static boolean sentTo(JSONObject n, JSONObject u) {
        int released = n.containsKey("state") ? n.getIntValue("state") : n.getIntValue("status");
        return released == 1 && (n.getIntValue("type") == 0 || listed(n.get("userIds"), u));
    }

    private static boolean listed(Object ids, JSONObject u) {
        return ids != null && Arrays.asList(String.valueOf(ids).replaceAll("[\\[\\]\\s\"]", "").split(",")).contains(u.getString("id"));
    }

    /** Departments under parentId with their sub-departments and their users (cancelled accounts left out). */
    private static List<JSONObject> depts(StubServer s, JSONObject u, int parentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : s.table("dept")) {
            if (d.getIntValue("parentId") != parentId || !Objects.equals(d.getString("companyId"), u.getString("companyId"))) continue;
            JSONObject dept = new JSONObject(d);
            dept.remove("level");
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject user : s.table("user")) {
                if (d.getString("id").equals(user.getString("deptId")) && (user.get("state") == null || user.getIntValue("state") != 0)) {
                    users.add(JSONObject.of("id", user.get("id"), "realName", user.get("realName"), "phone", user.get("phone"),
                            "deptId", user.get("deptId"), "deptName", d.get("deptName"), "type", user.get("type")));
                }
            }
            dept.put("children", depts(s, u, d.getIntValue("id")));
            dept.put("users", users);
            out.add(dept);
        }
        return out;
    }
}
