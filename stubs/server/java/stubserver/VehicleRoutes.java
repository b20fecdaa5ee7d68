package stubserver;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stub server routes for the vehicle and tank forms and records. */
final class VehicleRoutes {
    private VehicleRoutes() {
    }

    /** The vehicle forms whose records carry the filer's name and start as drafts (status 0). */
    private static final String[] FORMS = {"secondMaintainApply", "tankCheckApply", "troubleCheckApply", "scrapApply",
            "yearInspect", "maintainApply", "carFollow", "repairApply", "tankInspectionApply"};

    static void register(StubServer s) {
        for (String form : FORMS) {
            s.route(form + "/insert", (p, u) -> s.generic(form + "/insert", filed(p, u, form), u));
        }
        // drivers (user type 0), those bound to the car when carId is sent
        for (String form : new String[]{"secondMaintainApply", "troubleCheckApply", "tankCheckApply"}) {
            s.route(form + "/queryDriverList", (p, u) -> {
                JSONObject car = s.find("car", "id", p.getString("carId"));
                JSONArray bound = car == null ? null : car.getJSONArray("driverUserIds");
                return StubServer.ok(s.users(0, p.getString("carId") == null ? null : bound == null ? new JSONArray() : bound));
            });
        }
        s.route("carFollow/queryFollowUserList", (p, u) -> StubServer.ok(s.users(2, null)));
        // the captain of the user's team
        s.route("secondMaintainApply/queryDeptLeader", (p, u) -> {
            JSONObject user = s.find("user", "id", p.getString("userId"));
            JSONObject leader = user == null ? null : s.find("deptLeader", "deptId", user.getString("deptId"));
            return StubServer.ok(leader == null ? null : leader.getString("realName"));
        });
        // the date of the car's last completed check, inspection or review
        s.route("tankCheckApply/queryLastDt", (p, u) -> StubServer.ok(lastDate(s, "tankCheckApply", "checkDt", p)));
        s.route("tankInspectionApply/queryLastDt", (p, u) -> StubServer.ok(lastDate(s, "tankInspectionApply", "checkDt", p)));
        s.route("yearInspect/queryLastDt", (p, u) -> StubServer.ok(lastDate(s, "yearInspect", "inspectDt", p)));
        s.route("annualReviewApply/queryLastDt", (p, u) -> StubServer.ok(lastDate(s, "annualReviewApply", "reviewDt", p)));
        s.route("maintainApply/queryCarInfo", (p, u) -> {
            JSONObject car = s.find("car", "id", p.getString("carId"));
            if (car == null) return StubServer.err(500, "车辆不存在");
            return StubServer.ok(JSONObject.of("mileage", car.get("mileage"), "maintainMileage", car.get("maintainMileage"),
                    "maintainDt", lastDate(s, "maintainApply", "thisMaintainDt", p)));
        });
        s.route("car/queryProvice", (p, u) -> {
            List<String> names = new ArrayList<>();
            for (JSONObject r : s.table("province")) names.add(r.getString("name"));
            return StubServer.ok(names);
        });
    }

    /** The sent fields with the filer's name (repairApply names it userName) and draft status unless sent. */
    private static JSONObject filed(JSONObject p, JSONObject u, String form) {
        JSONObject rec = new JSONObject(p);
        rec.put(form.equals("repairApply") ? "userName" : "realName", u.getString("realName"));
        rec.putIfAbsent("status", 0);
        return rec;
    }

    private static String lastDate(StubServer s, String entity, String field, JSONObject p) {
        String last = null;
        for (JSONObject r : s.filter(s.table(entity), JSONObject.of("carId", p.getString("carId"), "status", "2"))) {
            String d = r.getString(field);
            if (d != null && (last == null || d.compareTo(last) > 0)) last = d;
        }
        return last == null ? null : last.substring(0, Math.min(10, last.length()));
    }
}
