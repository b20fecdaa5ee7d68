package stubserver;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub server routes for the staff and office forms, notices and complaints. A form record starts as
 * the caller's draft (status 0) carrying the applicant's name and department; names the screens show
 * are derived from the ids sent (department, person, car, partner, materials), and every "xxxUuid(s)"
 * field also reads back as the file list "xxxFileList". A notice is a draft (state 0) until it is
 * released (state 1); then HubRoutes lists it among the messages of the people it names (userIds, or
 * all staff for type 0). A complaint is answered by its update, which records who answered and when.
 */
final class OfficeRoutes {
    private OfficeRoutes() {
    }

    private static final String[] FORMS = {"entryApply", "quitApply", "certificatesApply", "materialApply", "costSafeApply",
            "annualReviewApply", "leaveApply", "useSealApply", "costApply", "reimbursementApply"};

    static void register(StubServer s) {
        for (String form : FORMS) {
            s.route(form + "/insert", (p, u) -> {
                JSONObject rec = filed(s, form, p, u);
                rec.put("status", 0);
                return s.generic(form + "/insert", rec, u);
            });
            s.route(form + "/update", (p, u) -> {
                JSONObject old = s.find(form, "id", p.getString("id"));
                if (old != null && old.getIntValue("status") != 0 && old.getIntValue("status") != 5) {
                    return StubServer.err(500, "该申请已提交，不能修改");
                }
                return s.generic(form + "/update", filed(s, form, p, u), u);
            });
        }
        // the company's staff, each with the join date of their finished entry application
        s.route("quitApply/queryUserList", (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : s.filter(s.table("user"), JSONObject.of("companyId", u.getString("companyId")))) {
                JSONObject staff = s.userView(r, false);
                staff.put("joinDt", joinDt(s, r.getString("realName")));
                out.add(staff);
            }
            return StubServer.ok(out);
        });
        s.route("materialApply/queryMaterialAllList", (p, u) -> {
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject g : s.filter(s.table("material"), JSONObject.of("parentId", "0"))) {
                JSONObject group = new JSONObject(g);
                group.put("childList", s.filter(s.table("material"), JSONObject.of("parentId", g.getString("id"))));
                groups.add(group);
            }
            return StubServer.ok(groups);
        });
        for (String kind : new String[]{"CompanyCertificate", "IDCard", "PartnerCertificate", "VehicleCertificate"}) {
            s.route("availableParameter/query" + kind, (p, u) -> StubServer.ok(s.filter(s.table("availableParameter"), JSONObject.of("kind", kind))));
        }
        // the holders a certificate of the category can be lent for: people (1), cars (2), partners (3)
        s.route("certificatesApply/queryUserList", (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : holders(s, p.getIntValue("type"))) out.add(JSONObject.of("id", r.get("id"), "str", holderName(r)));
            return StubServer.ok(out);
        });
        // an upload with no file in it (a form sent without attachments) stores nothing
        s.route("file/fileUpload", (p, u) -> StubServer.ok(new JSONArray()));
        s.route("complaint/insert", (p, u) -> {
            JSONObject rec = new JSONObject(p);
            rec.put("realName", u.getString("realName"));
            return s.generic("complaint/insert", rec, u);
        });
        // an answer (feedback) carries who gave it and when
        s.route("complaint/update", (p, u) -> {
            JSONObject rec = new JSONObject(p);
            rec.put("feedbackUserName", u.getString("realName"));
            rec.put("feedbackDt", StubServer.now());
            return s.generic("complaint/update", rec, u);
        });

        s.route("notice/insert", (p, u) -> {
            JSONObject rec = notice(s, p, u);
            rec.put("state", 0);
            return StubServer.ok(s.insert("notice", rec));
        });
        s.route("notice/update", (p, u) -> {
            JSONObject old = s.find("notice", "id", p.getString("id"));
            if (old == null) return StubServer.err(500, "记录不存在");
            if (old.getIntValue("state") != 0) return StubServer.err(500, "通知已发布，不能修改");
            old.putAll(notice(s, p, u));
            old.put("updateDt", StubServer.now());
            return StubServer.ok(old);
        });
        s.route("notice/release", (p, u) -> {
            JSONObject notice = s.find("notice", "id", p.getString("id"));
            if (notice == null) return StubServer.err(500, "记录不存在");
            if (notice.getIntValue("state") != 0) return StubServer.err(500, "通知已发布");
            notice.put("state", 1);
            return StubServer.ok(notice);
        });
        s.route("notice/listByMyPage", (p, u) -> {
            JSONObject q = new JSONObject(p);
            q.put("applyUserId", u.get("id"));
            return s.generic("notice/listByPage", q, u);
        });
    }

    /** A form record as sent, with the applicant, the names its ids stand for and its files. */
    private static JSONObject filed(StubServer s, String form, JSONObject p, JSONObject u) {
        JSONObject rec = new JSONObject(p);
        rec.putIfAbsent("applyUserId", u.get("id"));
        rec.putIfAbsent("applyUserName", u.get("realName"));
        JSONObject dept = s.find("dept", "id", u.getString("deptId"));
        rec.putIfAbsent("applyDeptId", u.get("deptId"));
        rec.putIfAbsent("applyDeptName", dept == null ? null : dept.get("deptName"));
        switch (form) {
            case "entryApply": {
                JSONObject d = s.find("dept", "id", p.getString("deptId"));
                rec.put("deptName", d == null ? null : d.get("deptName"));
                String work = p.getString("workExperience");
                rec.put("entryApplyWorkExperienceList", work == null || work.isEmpty() ? new JSONArray() : JSON.parseArray(work));
                break;
            }
            case "quitApply": {
                JSONObject quitter = s.find("user", "id", p.getString("userId"));
                if (quitter != null) {
                    rec.put("realName", quitter.get("realName"));
                    rec.put("joinDt", joinDt(s, quitter.getString("realName")));
                    JSONObject d = s.find("dept", "id", quitter.getString("deptId"));
                    rec.put("deptName", d == null ? null : d.get("deptName"));
                }
                rec.put("jobType", 1);
                break;
            }
            case "certificatesApply": {
                for (JSONObject r : holders(s, p.getIntValue("type"))) {
                    if (r.getString("id").equals(p.getString("certificatesId"))) rec.put("str", holderName(r));
                }
                break;
            }
            case "materialApply": {
                JSONArray counts = new JSONArray();
                String json = p.getString("json");
                for (Object o : json == null || json.isEmpty() ? new JSONArray() : JSON.parseArray(json)) {
                    JSONObject c = (JSONObject) o;
                    JSONObject material = s.find("material", "id", c.getString("materialId"));
                    counts.add(JSONObject.of("materialId", c.get("materialId"), "number", c.get("number"),
                            "materialName", material == null ? null : material.get("name")));
                }
                rec.put("materialApplyCountList", counts);
                break;
            }
            case "annualReviewApply":
                rec.put("realName", u.get("realName"));
                break;
            default:
                break;
        }
        for (String k : p.keySet()) {
            if (k.endsWith("Uuid") || k.endsWith("Uuids")) rec.put(k.replaceAll("Uuids?$", "") + "FileList", StubServer.fileList(p.getString(k)));
        }
        return rec;
    }

    /** A notice as sent, with its sender, the people it reaches and its enclosures. */
    private static JSONObject notice(StubServer s, JSONObject p, JSONObject u) {
        JSONObject rec = StubServer.typed(p);
        rec.remove("id");
        rec.put("applyUserId", u.get("id"));
        rec.put("applyUserName", u.get("realName"));
        JSONArray users = new JSONArray();
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(p.getString("userIds")).split(",")) ids.add(id.trim());
        for (JSONObject r : s.table("user")) {
            if (p.getIntValue("type") == 0 ? r.getString("companyId").equals(u.getString("companyId")) : ids.contains(r.getString("id"))) {
                users.add(s.userView(r, false));
            }
        }
        rec.put("userList", users);
        rec.put("enclosures", StubServer.fileList(p.getString("enclosure")));
        return rec;
    }

    /** The join date of the person's finished entry application, or null. */
    private static Object joinDt(StubServer s, String name) {
        Object dt = null;
        for (JSONObject e : s.filter(s.table("entryApply"), JSONObject.of("status", "2"))) {
            if (e.getString("name").equals(name)) dt = e.get("joinDt");
        }
        return dt;
    }

    private static List<JSONObject> holders(StubServer s, int type) {
        return type == 1 ? s.table("user") : type == 2 ? s.table("car") : type == 3 ? s.table("partner") : new ArrayList<>();
    }

    private static String holderName(JSONObject r) {
        return r.getString(r.containsKey("realName") ? "realName" : r.containsKey("carNumber") ? "carNumber" : "name");
    }
}
