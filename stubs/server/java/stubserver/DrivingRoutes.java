package stubserver;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stub server routes for dispatch, departure checks, the driving log, GPS and weather. */
final class DrivingRoutes {
    /** departState: 0 not departed, 1 driving, 2 resting, 3 returning, 4 ended, 5 under repair. */
    private static final int DRIVING = 1, RESTING = 2, RETURNING = 3, ENDED = 4, REPAIRING = 5;

    private DrivingRoutes() {
    }

    static void register(StubServer s) {
        // lookups of the dispatch and departure forms
        for (String e : new String[]{"departApply", "departApplyWaybill"}) {
            s.route(e + "/queryDriverList", (p, u) -> StubServer.ok(s.users(0, null)));
            s.route(e + "/queryEscortList", (p, u) -> StubServer.ok(s.users(2, null)));
            s.route(e + "/queryCarList", (p, u) -> StubServer.ok(cars(s)));
            s.route(e + "/queryCarIsRearInfo", (p, u) -> StubServer.ok(rearInfo(s, p.getString("carId"))));
        }

        // a dispatch order, and a departure that is saved (draft, status 0) or saved and submitted (status 1)
        s.route("departApplyWaybill/insert", (p, u) -> s.generic("departApplyWaybill/insert", sender(p, u), u));
        s.route("departApply/insert", (p, u) -> draft(s, "departApply/insert", p, u));
        s.route("departApply/insertAndApply", (p, u) -> draft(s, "departApply/insertAndApply", p, u));

        // the driving log: every step names the trip by its log job's id and must follow the state order
        s.route("departApply/queryDepartLogList", (p, u) -> logPage(s, p, u));
        s.route("departApply/rest", (p, u) -> step(s, p, DRIVING, RESTING, "当前不在行车中，不能休息", trip -> {
            JSONObject rest = new JSONObject(p);
            rest.put("departApplyId", trip.get("id"));
            rest.put("restStartDt", StubServer.now());
            s.insert("departRest", rest);
        }));
        s.route("departApply/start", (p, u) -> step(s, p, RESTING, DRIVING, "当前不在休息中，不能发车", trip -> {
            JSONObject rest = openRest(s, trip);
            if (rest != null) {
                rest.put("restEndDt", StubServer.now());
                rest.put("startAddress", p.getString("startAddress"));
                rest.put("startLat", p.getDouble("startLat"));
                rest.put("startLon", p.getDouble("startLon"));
            }
        }));
        s.route("departApply/applyDriving", (p, u) -> step(s, p, DRIVING, RETURNING, "当前不在行车中，不能回场",
                trip -> trip.put("backcourtDt", StubServer.now())));
        s.route("departApply/endDriving", (p, u) -> step(s, p, RETURNING, ENDED, "当前不在回场中，不能结束行车", trip -> {
            JSONObject log = trip.getJSONObject("departLog") == null ? new JSONObject() : trip.getJSONObject("departLog");
            for (String k : new String[]{"behindCleanState", "carCondition", "carConditionReason", "route", "specialWeather", "emergency", "measures", "flag"}) {
                if (p.get(k) != null) log.put(k, p.get(k));
            }
            log.put("departApplyId", trip.get("id"));
            trip.put("departLog", log);
            trip.put("realDepartEndDt", StubServer.now());
        }));
        // the repair request of a trip (from the log's repair button or an abnormal check)
        s.route("departApply/drvingRepair", (p, u) -> {
            JSONObject trip = s.find("departApply", "jobId", p.getString("id"));
            if (trip == null) return StubServer.err(500, "行车记录不存在");
            JSONObject repair = new JSONObject(p);
            repair.put("departApplyId", trip.get("id"));
            repair.put("userId", u.get("id"));
            repair.put("realName", u.get("realName"));
            repair.put("status", 1);
            repair = s.insert("repairApply", repair);
            if (trip.getIntValue("departState") == DRIVING) trip.put("departState", REPAIRING);
            return StubServer.ok(repair);
        });
        s.route("departApply/queryDepartRestListById", (p, u) -> StubServer.ok(s.filter(s.table("departRest"), JSONObject.of("departApplyId", p.getString("id")))));
        s.route("departApply/queryDepartApplyRepairList", (p, u) -> {
            List<String> out = new ArrayList<>();
            for (JSONObject r : s.filter(s.table("repairApply"), JSONObject.of("departApplyId", p.getString("id")))) {
                out.add(r.getString("createDt") + " 维修申请：" + r.getString("questionDesc"));
            }
            return StubServer.ok(out);
        });

        // the driver's latest trip that has departed and not ended, whose position the app then reports
        s.route("departApply/isNeeedSendGisByDriverId", (p, u) -> {
            JSONObject found = null;
            for (JSONObject a : s.table("departApply")) {
                int state = a.getIntValue("departState");
                if (u.getInteger("id").equals(a.getInteger("driverUserId")) && state > 0 && state != ENDED
                        && (found == null || a.getIntValue("id") > found.getIntValue("id"))) found = a;
            }
            return found == null ? StubServer.err(500, "无需上报") : StubServer.ok(found);
        });
        // what the trip's background services send
        s.route("gps/ingest", (p, u) -> StubServer.ok(s.insert("gpsPoint", p)));
        s.route("gps/cusmessage", (p, u) -> StubServer.ok(s.insert("gpsMessage", p)));
        s.route("weather/query", (p, u) -> weather(s, p));
    }

    /** Cars that are no trailer; isDepartApply 1.0 marks one free for a departure (on no running trip). */
    private static List<JSONObject> cars(StubServer s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject car : s.table("car")) {
            if (String.valueOf(car.getString("type")).contains("挂车")) continue;
            boolean busy = false;
            for (JSONObject trip : s.filter(s.table("departApply"), JSONObject.of("carId", car.getString("id")))) {
                int state = trip.getIntValue("departState");
                busy |= state > 0 && state != ENDED;
            }
            JSONObject view = new JSONObject(car);
            view.put("isDepartApply", busy ? 0.0 : 1.0);
            out.add(view);
        }
        return out;
    }

    private static JSONObject rearInfo(StubServer s, String carId) {
        JSONObject car = s.find("car", "id", carId);
        JSONObject rear = car == null ? null : s.find("car", "id", car.getString("rearCarId"));
        return rear == null ? JSONObject.of("flag", 0)
                : JSONObject.of("flag", 1, "carNumber", rear.getString("carNumber"), "approvedQuality", rear.getString("approvedQuality"));
    }

    private static JSONObject sender(JSONObject p, JSONObject u) {
        JSONObject q = new JSONObject(p);
        q.put("realName", u.getString("realName"));
        return q;
    }

    private static Object draft(StubServer s, String path, JSONObject p, JSONObject u) {
        JSONObject q = sender(p, u);
        q.put("status", 0);
        q.put("departState", 0);
        return s.generic(path, q, u);
    }

    /** The user's trips that have a log (departed once), newest first; drivers and escorts see their own. */
    private static Object logPage(StubServer s, JSONObject p, JSONObject u) {
        int type = u.getIntValue("type", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject trip : s.filter(s.table("departApply"), JSONObject.of("carNumber", p.getString("carNumber")))) {
            boolean mine = u.get("id").equals(trip.get("driverUserId")) || u.get("id").equals(trip.get("escortUserId"));
            if (trip.getIntValue("departState") > 0 && (mine || (type != 0 && type != 2))) rows.add(trip);
        }
        rows.sort((a, b) -> ((JSONObject) b).getIntValue("id") - ((JSONObject) a).getIntValue("id"));
        return StubServer.page(rows, p);
    }

    /** One step of the log: the trip named by its job id moves from one state to the next, or is refused. */
    private static Object step(StubServer s, JSONObject p, int from, int to, String refusal, Consumer<JSONObject> change) {
        JSONObject trip = s.find("departApply", "jobId", p.getString("id"));
        if (trip == null) return StubServer.err(500, "行车记录不存在");
        if (trip.getIntValue("departState") != from) return StubServer.err(500, refusal);
        change.accept(trip);
        trip.put("departState", to);
        trip.put("updateDt", StubServer.now());
        return StubServer.ok(trip);
    }

    private static JSONObject openRest(StubServer s, JSONObject trip) {
        JSONObject open = null;
        for (JSONObject r : s.filter(s.table("departRest"), JSONObject.of("departApplyId", trip.getString("id")))) {
            if (r.get("restEndDt") == null) open = r;
        }
        return open;
    }

    /** The weather of the stored city nearest to the sent position, or without one, of the city the trip unloads in. */
    private static Object weather(StubServer s, JSONObject p) {
        Double lat = p.getDouble("latitude"), lng = p.getDouble("longitude");
        JSONObject trip = s.find("departApply", "id", p.getString("departApplyId"));
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JSONObject c : s.table("weatherCity")) {
            double d = Double.MAX_VALUE;
            if (lat != null && lng != null) {
                d = Math.hypot(c.getDoubleValue("lat") - lat, (c.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat)));
            } else if (trip != null && String.valueOf(trip.getString("unloadPoint")).contains(c.getString("city"))) {
                d = 0;
            }
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        if (best == null) return StubServer.err(500, "无法确定位置");
        JSONObject reply = JSONObject.of("city", best.getString("city"), "weather", best.getString("weather"), "temperature", best.getString("temperature"));
        if (lat != null && lng != null) reply.put("distanceKm", Math.round(bestD * 111.2));
        return StubServer.ok(reply);
    }
}
