// Stand-in for the app's backend server, which can't be had here: an in-memory store seeded from
// stubs/server/seed.json, served on 127.0.0.1 in the reply shapes the app reads.
package stubserver;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "androidVersion/getLastVersion", "user/login", "user/verification", "login/getCode"));
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("currentPage", "pageNum", "pageSize"));
    private static final Pattern QUERY_LIST = Pattern.compile("query(?:My)?(\\w+)List");

    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private final Map<String, List<JSONObject>> db = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final ArrayDeque<JSONObject> log = new ArrayDeque<>();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();

    /** Per-endpoint code of one area of the app; the generic handler serves the rest. */
    public interface Route {
        Object handle(JSONObject params, JSONObject user);
    }

    /** Serves path (without the "android/" prefix) with the route instead of the generic handler (null: with it again); returns the route it had. */
    public synchronized Route route(String path, Route route) {
        return route == null ? routes.remove(path) : routes.put(path, route);
    }

    public StubServer(int port) {
        this.port = port;
        reset();
        HubRoutes.register(this);
        ApprovalRoutes.register(this);
        DrivingRoutes.register(this);
        VehicleRoutes.register(this);
        OfficeRoutes.register(this);
        MeetingRoutes.register(this);
        LearningRoutes.register(this);
        FileRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** Reloads the seed file (system property stub.seed, else stubs/server/seed.json) and drops files and the log. */
    public synchronized void reset() {
        String seed = System.getProperty("stub.seed", "stubs/server/seed.json");
        try {
            JSONObject all = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seed)), UTF_8));
            db.clear();
            files.clear();
            log.clear();
            for (String entity : all.keySet()) {
                db.put(entity, new ArrayList<>(all.getJSONArray(entity).toJavaList(JSONObject.class)));
            }
            // each area of the app may add its own records in seed/<area>.json beside the seed file
            File[] more = new File(Paths.get(seed).toAbsolutePath().getParent().toFile(), "seed").listFiles();
            if (more != null) {
                Arrays.sort(more);
                for (File f : more) {
                    JSONObject part = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), UTF_8));
                    for (String entity : part.keySet()) {
                        db.computeIfAbsent(entity, k -> new ArrayList<>()).addAll(part.getJSONArray(entity).toJavaList(JSONObject.class));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub seed not readable: " + Paths.get(seed).toAbsolutePath(), e);
        }
    }

    /** The live rows of an entity; lock on this server while changing them from a test. */
    public synchronized List<JSONObject> table(String entity) {
        return db.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    /** Stores a row the way the app's insert calls do (new id, createDt) and returns it. */
    public synchronized JSONObject insert(String entity, JSONObject row) {
        JSONObject rec = new JSONObject(row);
        int id = 1;
        for (JSONObject r : table(entity)) id = Math.max(id, r.getIntValue("id") + 1);
        rec.put("id", id);
        rec.putIfAbsent("createDt", now());
        rec.putIfAbsent("updateDt", now());
        table(entity).add(rec);
        return rec;
    }

    /** Parameters of the latest request to a path (no leading slash), or null. */
    public synchronized JSONObject lastRequest(String path) {
        for (Iterator<JSONObject> it = log.descendingIterator(); it.hasNext(); ) {
            JSONObject r = it.next();
            if (r.getString("path").equals(path)) return r.getJSONObject("params");
        }
        return null;
    }

    public synchronized byte[] file(String uuid) {
        return files.get(uuid);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            JSONObject params = new JSONObject();
            List<Object[]> uploads = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(body, type, params, uploads);
            else if (type.contains("json") && body.length > 0) params.putAll(JSON.parseObject(new String(body, UTF_8)));
            else parseForm(new String(body, UTF_8), params);
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                log.add(JSONObject.of("path", path, "params", params));
                if (log.size() > 500) log.removeFirst();
            }
            if (path.startsWith("file/fdfs/") || path.startsWith("disk/")) {
                byte[] data = file(path.substring(path.startsWith("disk/") ? 5 : 10));
                String mime = URLConnection.guessContentTypeFromName(path);
                send(ex, data == null ? 404 : 200, mime == null ? "application/octet-stream" : mime, data == null ? new byte[0] : data);
                return;
            }
            String p = path.startsWith("android/") ? path.substring(8) : path;
            JSONObject user;
            synchronized (this) {
                user = byToken(token);
            }
            if (user == null && !PUBLIC.contains(p)) {
                sendJson(ex, 401, err(401, "请先登录"));
                return;
            }
            Object reply;
            synchronized (this) {
                reply = uploads.isEmpty() ? handle(p, params, user) : upload(p, uploads, user);
            }
            sendJson(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 200, err(500, "stub error: " + e));
        }
    }

    private Object handle(String p, JSONObject params, JSONObject user) {
        if (routes.containsKey(p)) return routes.get(p).handle(params, user);
        switch (p) {
            case "androidVersion/getLastVersion": {
                JSONObject last = null;
                for (JSONObject v : table("androidVersion")) {
                    if (last == null || v.getIntValue("versionCode") >= last.getIntValue("versionCode")) last = v;
                }
                return ok(last);
            }
            case "user/login": {
                String name = params.getString("username"), pwd = params.getString("password");
                for (JSONObject u : table("user")) {
                    boolean named = name != null && (name.equals(u.getString("userName")) || name.equals(u.getString("phone")));
                    if (named && pwd != null && (pwd.equals(u.getString("password")) || pwd.equals(smsCode(u.getString("phone"))))) {
                        if (u.getString("apptoken") == null) u.put("apptoken", "tk" + UUID.randomUUID().toString().replace("-", ""));
                        return ok(JSONObject.of("userToken", u.getString("apptoken")));
                    }
                }
                return err(500, "用户名或密码错误");
            }
            case "user/verification": {
                JSONObject u = byToken(params.getString("token"));
                if (u == null) return err(401, "登录已失效，请重新登录");
                u.put("deviceId", params.getString("deviceId"));
                return ok(userView(u, true));
            }
            case "login/getCode": {
                String phone = params.getString("phone") == null ? "" : params.getString("phone").replaceAll("\\s", "");
                if (phone.isEmpty()) return err(500, "请输入手机号");
                if (find("user", "phone", phone) == null) return err(500, "该手机号未注册");
                insert("smsCode", JSONObject.of("phone", phone, "code", String.format("%06d", random.nextInt(1000000))));
                return ok(null);
            }
            case "parameter/listByCodes": {
                Map<String, List<JSONObject>> map = new LinkedHashMap<>();
                for (String code : String.valueOf(params.getString("codes")).split(",")) {
                    map.put(code.trim(), filter(table("parameter"), JSONObject.of("code", code.trim())));
                }
                return ok(map);
            }
            default:
                return generic(p, params, user);
        }
    }

    /** "entity/action" on the store: lists, pages, get, insert, update, delete, submit. */
    Object generic(String p, JSONObject params, JSONObject user) {
        String[] seg = p.split("/");
        if (seg.length != 2) return err(404, "stub: no handler for " + p);
        String entity = seg[0], action = seg[1];
        JSONObject fields = params.getString("json") != null && params.getString("json").startsWith("{")
                ? params.getJSONObject("json") : params;
        Matcher m = QUERY_LIST.matcher(action);
        if (action.equals("list") || action.startsWith("listBy") || m.matches()) {
            String t = entity;
            if (m.matches()) {
                String x = m.group(1);
                t = Character.toLowerCase(x.charAt(0)) + x.substring(1);
                if (!db.containsKey(t) && entity.toLowerCase().endsWith(x.toLowerCase())) t = entity;
            }
            List<JSONObject> rows = filter(table(t), params);
            List<Object> out = new ArrayList<>();
            for (JSONObject r : rows) out.add(t.equals("user") ? userView(r, false) : r);
            if (params.get("currentPage") == null && params.get("pageNum") == null) return ok(out);
            out.sort((a, b) -> ((JSONObject) b).getIntValue("id") - ((JSONObject) a).getIntValue("id"));
            return page(out, params);
        }
        if (action.matches("query\\w*(Single|ById)")) {
            JSONObject r = find(entity, "id", params.getString("id"));
            return r == null ? err(500, "记录不存在") : ok(entity.equals("user") ? userView(r, false) : r);
        }
        if (action.matches("insert|add|create\\w*|insertAndApply")) {
            JSONObject rec = new JSONObject();
            for (String k : fields.keySet()) if (!PAGING.contains(k) && !k.equals("id")) rec.put(k, typed(fields.get(k)));
            if (user != null) rec.putIfAbsent("userId", user.get("id"));
            rec = insert(entity, rec);
            if (action.endsWith("Apply")) submit(rec);
            return ok(rec);
        }
        if (action.matches("update\\w*|edit")) {
            JSONObject rec = find(entity, "id", fields.getString("id"));
            if (rec == null) return err(500, "记录不存在");
            for (String k : fields.keySet()) if (!PAGING.contains(k) && !k.equals("id")) rec.put(k, typed(fields.get(k)));
            rec.put("updateDt", now());
            if (action.equals("updateAndApply")) submit(rec);
            return ok(rec);
        }
        if (action.matches("delete|remove|deleteById")) {
            JSONObject rec = find(entity, "id", params.getString("id"));
            if (rec == null) return err(500, "记录不存在");
            table(entity).remove(rec);
            return ok(1);
        }
        if (action.matches("apply|submit|release")) {
            JSONObject rec = find(entity, "id", params.getString("id"));
            if (rec == null) return err(500, "记录不存在");
            submit(rec);
            return ok(rec);
        }
        return err(404, "stub: no handler for " + p);
    }

    /** Stores uploaded parts; "files" parts answer with the file records, a single "file" part with its uuid; the photo and voice searches store nothing. */
    private Object upload(String p, List<Object[]> uploads, JSONObject user) {
        if (p.equals("search/searchImg") || p.equals("homePage/audioSearch")) return FileRoutes.sameContent(this, (byte[]) uploads.get(0)[2], user);
        JSONArray recs = new JSONArray();
        for (Object[] up : uploads) {
            String name = (String) up[1];
            int dot = name.lastIndexOf('.');
            String uuid = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
            files.put(uuid, (byte[]) up[2]);
            recs.add(insert("file", JSONObject.of("fileUuid", uuid, "filePath", uuid, "fileName", name, "fileOriName", name,
                    "fileType", dot >= 0 ? name.substring(dot + 1) : "", "fileSize", String.valueOf(((byte[]) up[2]).length),
                    "uploadUserId", user.get("id"), "uploadUserName", user.get("realName"))));
        }
        String first = recs.getJSONObject(0).getString("fileUuid");
        if (p.equals("user/uploadAvatar")) user.put("facePath", first);
        return "files".equals(uploads.get(0)[0]) ? ok(recs) : ok(first);
    }

    /** The page of the rows asked for by currentPage (or pageNum) and pageSize (20 unless sent), with its figures. */
    static JSONObject page(List<?> rows, JSONObject params) {
        int num = Math.max(1, params.getIntValue(params.get("currentPage") != null ? "currentPage" : "pageNum"));
        int size = params.get("pageSize") == null ? 20 : Math.max(1, params.getIntValue("pageSize"));
        int from = Math.min(rows.size(), (num - 1) * size);
        return ok(JSONObject.of("list", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size(),
                "pageNum", num, "pageSize", size, "pages", (rows.size() + size - 1) / size));
    }

    private void submit(JSONObject rec) {
        rec.put(rec.containsKey("state") && !rec.containsKey("status") ? "state" : "status", 1);
        rec.put("updateDt", now());
    }

    /** Rows in stored order matching the sent fields: equality (substring for stored strings); paging fields, blanks and keys no row has are ignored. */
    List<JSONObject> filter(List<JSONObject> rows, JSONObject params) {
        Set<String> known = new HashSet<>();
        for (JSONObject r : rows) known.addAll(r.keySet());
        List<JSONObject> out = new ArrayList<>();
        rows:
        for (JSONObject r : rows) {
            for (String k : params.keySet()) {
                String v = params.getString(k);
                if (PAGING.contains(k) || !known.contains(k) || v == null || v.isEmpty()) continue;
                Object have = r.get(k);
                if (have == null || (have instanceof String ? !((String) have).contains(v) : !String.valueOf(have).equals(v))) continue rows;
            }
            out.add(r);
        }
        return out;
    }

    JSONObject find(String entity, String key, String value) {
        for (JSONObject r : table(entity)) if (value != null && value.equals(r.getString(key))) return r;
        return null;
    }

    JSONObject byToken(String token) {
        return token == null || token.isEmpty() ? null : find("user", "apptoken", token);
    }

    private String smsCode(String phone) {
        List<JSONObject> codes = filter(table("smsCode"), JSONObject.of("phone", phone));
        return phone == null || codes.isEmpty() ? null : codes.get(codes.size() - 1).getString("code");
    }

    /** A user without password (and token unless it is the caller's own), with deptName and the permissionApps named by permissionAppIds. */
    JSONObject userView(JSONObject u, boolean self) {
        JSONObject v = new JSONObject(u);
        v.remove("password");
        if (!self) v.remove("apptoken");
        JSONObject dept = find("dept", "id", u.getString("deptId"));
        if (dept != null) v.put("deptName", dept.getString("deptName"));
        JSONArray perms = new JSONArray();
        JSONArray ids = u.getJSONArray("permissionAppIds");
        for (JSONObject pa : table("permissionApp")) if (ids != null && ids.contains(pa.getInteger("id"))) perms.add(pa);
        v.put("permissionApps", perms);
        return v;
    }

    /** The sent fields typed as the generic handler stores them: whole numbers and JSON text. */
    static JSONObject typed(JSONObject fields) {
        JSONObject out = new JSONObject();
        for (String k : fields.keySet()) out.put(k, typed(fields.get(k)));
        return out;
    }

    /** Comma-joined file uuids as the file records the app reads back. */
    static JSONArray fileList(String uuids) {
        JSONArray out = new JSONArray();
        if (uuids != null) {
            for (String id : uuids.split(",")) if (!id.trim().isEmpty()) out.add(JSONObject.of("fileUuid", id.trim()));
        }
        return out;
    }

    /** The users of a type (0 driver, 2 escort) as userView shows them; only those with the ids when ids is given. */
    List<JSONObject> users(int type, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table("user")) {
            if (r.getIntValue("type", -1) == type && (ids == null || ids.contains(r.getInteger("id")))) out.add(userView(r, false));
        }
        return out;
    }

    private static Object typed(Object v) {
        if (!(v instanceof String)) return v;
        String s = ((String) v).trim();
        if (s.matches("-?(0|[1-9]\\d{0,8})")) return Integer.valueOf(s);
        if ((s.startsWith("{") || s.startsWith("[")) && JSON.isValid(s)) return JSON.parse(s);
        return v;
    }

    static JSONObject ok(Object data) {
        return JSONObject.of("code", 200, "message", "操作成功", "data", data);
    }

    static JSONObject err(int code, String message) {
        return JSONObject.of("code", code, "message", message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void parseForm(String s, JSONObject into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go into params; file parts become {part name, file name, bytes}. */
    private static void parseMultipart(byte[] body, String type, JSONObject params, List<Object[]> uploads) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) uploads.add(new Object[]{name.group(1), new String(file.group(1).getBytes(ISO_8859_1), UTF_8), content.getBytes(ISO_8859_1)});
            else params.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
