package stubserver;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stub server routes for training, study, exams and assessments.
 * Study records (one a user and courseware, status 0 待学习, 1 学习中, 2 已学习): safeTrainUser (monthly
 * safety training, made for the users a safeTrain row is issued to), manageStationUser (宣教) and
 * coursewareUser (入职). A video counts the seconds watched (second) until it reaches the
 * courseware's length (allSecond); a document is studied once read to its last page. A studied
 * courseware counts its courseHour. Exams are scored against the right answers stored with the
 * questions (options with isRight; fill-in and essay answers in answer, blanks comma-joined).
 */
final class LearningRoutes {
    private LearningRoutes() {
    }

    static void register(StubServer s) {
        String[][] study = {{"safeTrain", "safeTrainUser", "manageStationUserId"},
                {"manageStationApply", "manageStationUser", "manageStationUserId"}, {"entryApply", "coursewareUser", "coursewareUserId"}};
        for (String[] k : study) {
            s.route(k[0] + "/learnVideo", (p, u) -> learn(s, k[1], p.getString(k[2]), p, u));
            s.route(k[0] + "/learnDocument", (p, u) -> learn(s, k[1], p.getString(k[2]), null, u));
        }
        s.route("safeTrain/exam", (p, u) -> exam(s, 2, "safeTrain", p, u));
        s.route("entryApply/exam", (p, u) -> exam(s, 0, "entryApply", p, u));
        s.route("manageStationApply/exam", (p, u) -> exam(s, 1, "manageStationApply", p, u));
        // the records with their study lists
        s.route("manageStationApply/querySingle", (p, u) -> withStudy(s, "manageStationApply", "manageStationUsers", "manageStationUser", p, u));
        s.route("entryApply/querySingle", (p, u) -> withStudy(s, "entryApply", "coursewareFileList", "coursewareUser", p, u));
        // the user's learning figures: a year by month, and one month with its safety training list
        s.route("query/queryAYearLearnInfo", (p, u) -> {
            List<JSONObject> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                JSONObject f = figures(s, u, LocalDate.now().getYear(), m);
                boolean done = f.getIntValue("safeTrainTime") >= f.getIntValue("safeTrainNeedTime")
                        && f.getIntValue("meetingSafeTime") >= f.getIntValue("meetingSafeNeedTime")
                        && f.getIntValue("meetingEducateTime") >= f.getIntValue("meetingEducateNeedTime");
                months.add(JSONObject.of("month", m, "state", done ? 1 : 0));
            }
            return StubServer.ok(months);
        });
        s.route("query/queryLearnInfoByMonth", (p, u) -> StubServer.ok(figures(s, u, LocalDate.now().getYear(),
                p.getIntValue("month", LocalDate.now().getMonthValue()))));
        // 继续教育 and 诚信考核: the filer's own records
        for (String form : new String[]{"continueEducate", "honestExam"}) {
            s.route(form + "/insert", (p, u) -> {
                JSONObject rec = new JSONObject(p);
                rec.put("realName", u.getString("realName"));
                rec.putIfAbsent("status", 0);
                return s.generic(form + "/insert", rec, u);
            });
            s.route(form + "/listByPage", (p, u) -> {
                JSONObject q = new JSONObject(p);
                q.put("userId", u.getString("id"));
                return s.generic(form + "/listByPage", q, u);
            });
            s.route(form + "/querySingle", (p, u) -> {
                JSONObject rec = s.find(form, "id", p.getString("id"));
                if (rec == null) return StubServer.err(500, "记录不存在");
                JSONObject out = new JSONObject(rec);
                out.put("fileList", files(s, rec.getString("fileUuids")));
                return StubServer.ok(out);
            });
            // the date of the user's last completed record
            s.route(form + "/queryLastDt", (p, u) -> {
                JSONObject last = null;
                for (JSONObject r : s.filter(s.table(form), JSONObject.of("userId", u.getString("id"), "status", "2"))) {
                    String d = r.getString("educateDt");
                    if (d != null && (last == null || d.compareTo(last.getString("educateDt")) > 0)) last = r;
                }
                return StubServer.ok(last);
            });
        }
    }

    /** A study report: seconds watched (video) or the document read to its end; data 0 not yet done, 1 done now, 2 done before. */
    private static Object learn(StubServer s, String table, String id, JSONObject video, JSONObject u) {
        JSONObject rec = s.find(table, "id", id);
        if (rec == null || !u.getInteger("id").equals(rec.getInteger("userId"))) return StubServer.err(500, "学习记录不存在");
        JSONObject ware = view(s, rec);
        boolean before = rec.getIntValue("status") == 2;
        int all = ware.getIntValue("allSecond");
        if (video != null) {
            int sec = Math.max(0, video.getIntValue("second"));
            rec.put("second", rec.getIntValue("second") + sec);
            rec.put("currentSecond", video.getIntValue("currentSecond"));
            rec.put("progress", all <= 0 ? 100.0 : Math.min(100.0, Math.round(rec.getIntValue("second") * 1000.0 / all) / 10.0));
            if (!before) rec.put("status", all > 0 && rec.getIntValue("second") < all ? 1 : 2);
        } else {
            rec.put("progress", 100.0);
            rec.put("status", 2);
        }
        rec.put("updateDt", StubServer.now());
        if (!before && rec.getIntValue("status") == 2) {
            // all of a 宣教 or 入职 record's courseware studied: on to its exam
            String parent = table.equals("manageStationUser") ? "manageStationApply" : table.equals("coursewareUser") ? "entryApply" : null;
            String key = parent + "Id";
            JSONObject owner = parent == null ? null : s.find(parent, "id", rec.getString(key));
            if (owner != null && owner.getIntValue("state") == 0) {
                boolean all2 = true;
                for (JSONObject r : s.filter(s.table(table), JSONObject.of(key, owner.getString("id")))) all2 &= r.getIntValue("status") == 2;
                if (all2) owner.put("state", 1);
            }
        }
        return StubServer.ok(before ? 2 : rec.getIntValue("status") == 2 ? 1 : 0);
    }

    /** Scores the answers ([{questionId, ids}]) against the paper's questions and keeps the result (userPaper). */
    private static Object exam(StubServer s, int type, String table, JSONObject p, JSONObject u) {
        JSONObject paper = s.find("paper", "id", p.getString("paperId"));
        if (paper == null) return StubServer.err(500, "试卷不存在");
        JSONObject rec = s.find(table, "id", p.getString("id"));
        if (rec == null) return StubServer.err(500, "记录不存在");
        Map<String, String> given = new HashMap<>();
        JSONArray answers = p.getString("json") == null ? new JSONArray() : JSON.parseArray(p.getString("json"));
        for (int i = 0; i < answers.size(); i++) {
            given.put(answers.getJSONObject(i).getString("questionId"), answers.getJSONObject(i).getString("ids"));
        }
        int score = 0, total = 0;
        for (String qid : paper.getString("questionIds").split(",")) {
            JSONObject q = s.find("question", "id", qid.trim());
            if (q == null) continue;
            total += q.getIntValue("score");
            if (right(q).equals(normal(q, given.get(qid.trim())))) score += q.getIntValue("score");
        }
        boolean pass = score >= paper.getIntValue("passScore");
        if (!table.equals("safeTrain")) {
            rec.putAll(JSONObject.of("score", score, "isPass", pass ? 1 : 0, "state", pass ? 2 : 3, "updateDt", StubServer.now()));
        }
        JSONObject result = s.insert("userPaper", JSONObject.of("type", type, "businessId", rec.get("id"), "userId", u.get("id"),
                "userName", u.get("realName"), "paperId", paper.get("id"), "paperName", paper.get("name"), "score", total,
                "passScore", paper.get("passScore"), "resultScore", score, "companyId", u.get("companyId")));
        JSONObject data = new JSONObject(result);
        data.put("state", pass ? 1 : 0);
        return StubServer.ok(data);
    }

    /** The right answer of a question in the form the app sends it. */
    private static String right(JSONObject q) {
        if (q.getIntValue("type") == 2 || q.getIntValue("type") == 4) return normal(q, q.getString("answer"));
        List<String> ids = new ArrayList<>();
        JSONArray options = q.getJSONArray("optionList");
        for (int i = 0; options != null && i < options.size(); i++) {
            if (options.getJSONObject(i).getIntValue("isRight") == 1) ids.add(options.getJSONObject(i).getString("id"));
        }
        return normal(q, String.join(",", ids));
    }

    /** Chosen option ids in order, or the blanks (trimmed) in their order. */
    private static String normal(JSONObject q, String ids) {
        if (ids == null) return "";
        List<String> parts = new ArrayList<>();
        for (String x : ids.split(",", -1)) parts.add(x.trim());
        if (q.getIntValue("type") == 2 || q.getIntValue("type") == 4) return String.join(",", parts);
        parts.removeIf(String::isEmpty);
        return String.join(",", new TreeSet<>(parts));
    }

    private static Object withStudy(StubServer s, String table, String listName, String studyTable, JSONObject p, JSONObject u) {
        JSONObject rec = s.find(table, "id", p.getString("id"));
        if (rec == null) return StubServer.err(500, "记录不存在");
        JSONObject out = new JSONObject(rec);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : s.filter(s.table(studyTable), JSONObject.of(table + "Id", rec.getString("id")))) list.add(view(s, r));
        out.put(listName, list);
        JSONObject paper = s.find("paper", "id", rec.getString("paperId"));
        if (paper != null) out.put("paperName", paper.get("name"));
        return StubServer.ok(out);
    }

    /** A study record with its courseware's file, kind, hours and length. */
    private static JSONObject view(StubServer s, JSONObject rec) {
        JSONObject out = new JSONObject(rec);
        JSONObject ware = s.find("courseware", "id", rec.getString("coursewareId"));
        if (ware != null) {
            for (String k : Arrays.asList("name", "fileUuid", "fileThumbUuid", "type", "courseHour", "allSecond")) {
                out.putIfAbsent(k, ware.get(k));
            }
        }
        return out;
    }

    /**
     * The user's figures of a month in whole hours: safety training studied and issued (with the
     * month's study list), safety and education meetings signed in to and held for the user.
     * HubRoutes may read these for the user page.
     */
    static JSONObject figures(StubServer s, JSONObject u, int year, int month) {
        List<JSONObject> list = new ArrayList<>();
        double done = 0, need = 0;
        for (JSONObject train : issued(s, u, year, month)) {
            for (String wid : train.getString("coursewareIds").split(",")) {
                JSONObject rec = null;
                for (JSONObject r : s.filter(s.table("safeTrainUser"), JSONObject.of("safeTrainId", train.getString("id"), "userId", u.getString("id")))) {
                    if (r.getString("coursewareId").equals(wid.trim())) rec = r;
                }
                if (rec == null) {
                    rec = s.insert("safeTrainUser", JSONObject.of("safeTrainId", train.get("id"), "userId", u.get("id"),
                            "userName", u.get("realName"), "coursewareId", Integer.valueOf(wid.trim()), "second", 0, "progress", 0.0, "status", 0));
                }
                JSONObject v = view(s, rec);
                list.add(v);
                need += v.getDoubleValue("courseHour");
                if (v.getIntValue("status") == 2) done += v.getDoubleValue("courseHour");
            }
        }
        JSONObject out = JSONObject.of("safeTrainTime", (int) done, "safeTrainNeedTime", (int) need, "list", list);
        meetings(s, u, year, month, "meetingSafe", out);
        meetings(s, u, year, month, "meetingEducate", out);
        return out;
    }

    /** Hours of the month's meetings of a kind the user attends (an attendee row, MeetingRoutes), and of those they signed in to. */
    private static void meetings(StubServer s, JSONObject u, int year, int month, String table, JSONObject out) {
        double done = 0, need = 0;
        String ym = String.format("%04d-%02d", year, month);
        for (JSONObject me : s.filter(s.table(table + "User"), JSONObject.of("userId", u.getString("id")))) {
            JSONObject m = s.find(table, "id", me.getString(table + "Id"));
            if (m == null || m.getString("startDt") == null || !m.getString("startDt").startsWith(ym)) continue;
            need += m.getDoubleValue("courseHour");
            if (me.getIntValue("state") == 1) done += m.getDoubleValue("courseHour");
        }
        out.put(table + "Time", (int) done);
        out.put(table + "NeedTime", (int) need);
    }

    /** The safety trainings of a month issued to the user (type 0 all, else userIds); a seeded one without a month is issued this month. */
    private static List<JSONObject> issued(StubServer s, JSONObject u, int year, int month) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.table("safeTrain")) {
            if (t.get("month") == null) {
                t.put("year", LocalDate.now().getYear());
                t.put("month", LocalDate.now().getMonthValue());
            }
            boolean mine = t.getIntValue("type") == 0 || Arrays.asList(String.valueOf(t.getString("userIds")).split(",")).contains(u.getString("id"));
            if (mine && t.getIntValue("year") == year && t.getIntValue("month") == month) out.add(t);
        }
        return out;
    }

    private static List<JSONObject> files(StubServer s, String uuids) {
        List<JSONObject> out = new ArrayList<>();
        if (uuids == null) return out;
        for (String id : uuids.split(",")) {
            JSONObject f = s.find("file", "fileUuid", id.trim());
            if (f != null) out.add(JSONObject.of("fileId", f.get("id"), "fileUuid", f.get("fileUuid"), "fileType", f.get("fileType"), "fileOriType", f.get("fileName")));
        }
        return out;
    }
}
