package stubserver;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stub server routes for files, search, pictures and vehicle records. */
final class FileRoutes {
    /** Searched fields of an archive file. */
    private static final String[] TEXT = {"title", "fileName", "description", "people", "place", "photographer", "classifyName"};

    private FileRoutes() {
    }

    static void register(StubServer s) {
        // the home lists of archive files: newest, flagged ones, most viewed, the top recommended
        s.route("homePage/lastFiles", (p, u) -> StubServer.page(files(s, p, u, null, Comparator.comparing(r -> r.getString("fileCreateTime"), Comparator.nullsFirst(Comparator.<String>naturalOrder()))), p));
        s.route("homePage/awardedFiles", (p, u) -> StubServer.page(files(s, p, u, "awarded", null), p));
        s.route("homePage/boutiqueFiles", (p, u) -> StubServer.page(files(s, p, u, "boutique", null), p));
        s.route("homePage/popularFiles", (p, u) -> StubServer.page(files(s, p, u, null, Comparator.comparingInt(r -> r.getIntValue("viewCount"))), p));
        s.route("homePage/recommendFiles", (p, u) -> {
            List<JSONObject> rows = files(s, p, u, "recommend", null);
            int top = p.get("TopK") == null ? rows.size() : p.getIntValue("TopK");
            return StubServer.ok(rows.subList(0, Math.min(top, rows.size())));
        });
        s.route("specialSubject/queryCustomByParentId", (p, u) -> StubServer.ok(s.filter(s.table("specialSubject"), JSONObject.of("parentId", p.getString("parentId")))));
        s.route("specialSubjectFile/specialSubjectFiles", (p, u) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : files(s, p, u, null, null)) {
                JSONArray subjects = r.getJSONArray("specialSubjectIds");
                if (subjects != null && subjects.contains(p.getInteger("specialSubjectId"))) rows.add(r);
            }
            return StubServer.page(rows, p);
        });
        s.route("homePage/collect", (p, u) -> {
            JSONObject file = s.find("fileStructure", "id", p.getString("fileStructureId"));
            if (file == null) return StubServer.err(500, "文件不存在");
            if (!stored(s, u, file)) s.insert("fileStore", JSONObject.of("userId", u.get("id"), "fileStructureId", file.get("id"), "storeClassId", p.get("storeClassId")));
            return StubServer.ok(1);
        });
        s.route("homePage/uncollect", (p, u) -> {
            s.table("fileStore").removeIf(r -> r.getString("userId").equals(u.getString("id")) && r.getString("fileStructureId").equals(p.getString("fileStructureId")));
            return StubServer.ok(1);
        });
        s.route("record/addFileView", (p, u) -> {
            JSONObject file = s.find("fileStructure", "id", p.getString("id"));
            if (file == null) return StubServer.err(500, "文件不存在");
            file.put("viewCount", file.getIntValue("viewCount") + 1);
            return StubServer.ok(file.get("viewCount"));
        });
        // a search keeps the caller's non-blank keyword, newest first and once each
        s.route("homePage/search", (p, u) -> {
            String keyword = p.getString("keyword") == null ? "" : p.getString("keyword").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : files(s, p, u, null, null)) {
                if (p.getString("dataType") != null && !p.getString("dataType").equals(r.getString("dataType"))) continue;
                if (p.getString("fileType") != null && !p.getString("fileType").equals(r.getString("fileType"))) continue;
                if (keyword.isEmpty() || matches(r, keyword)) rows.add(r);
            }
            if (!keyword.isEmpty()) {
                s.table("searchHistory").removeIf(h -> h.getString("userId").equals(u.getString("id")) && keyword.equals(h.getString("keyword")));
                s.insert("searchHistory", JSONObject.of("userId", u.get("id"), "keyword", keyword));
            }
            return StubServer.page(rows, p);
        });
        s.route("homePage/searchHistory", (p, u) -> {
            List<JSONObject> mine = s.filter(s.table("searchHistory"), JSONObject.of("userId", u.getString("id")));
            mine.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            List<String> words = new ArrayList<>();
            for (JSONObject h : slice(mine, p)) words.add(h.getString("keyword"));
            return StubServer.ok(words);
        });
        // the archive entries of uploaded files: one per file uuid, sharing the catalogue fields sent
        s.route("fileStructure/upload", (p, u) -> {
            String uuids = p.getString("fileUuids");
            if (uuids == null || uuids.isEmpty()) return StubServer.err(500, "请选择要上传的文件");
            List<JSONObject> made = new ArrayList<>();
            for (String uuid : uuids.split(",")) {
                JSONObject f = s.find("file", "fileUuid", uuid);
                if (f == null) return StubServer.err(500, "文件不存在：" + uuid);
                JSONObject rec = new JSONObject(p);
                rec.remove("fileUuids");
                rec.put("fileName", f.getString("fileOriName"));
                rec.put("fileType", fileType(f.getString("fileType")));
                rec.put("fileSize", Long.parseLong(f.getString("fileSize")));
                rec.put("offineLocation", uuid);
                rec.put("compressPath", uuid);
                rec.put("ownerRealName", u.getString("realName"));
                rec.put("fileCreateTime", StubServer.now());
                rec.put("dataType", "文件");
                rec.put("viewCount", 0);
                made.add(s.insert("fileStructure", rec));
            }
            return StubServer.ok(made.size());
        });

        // plate applications' vehicle details: these services read bare replies, without the envelope
        s.route("plateApplyDetail/queryApplyDetailList", (p, u) -> {
            String states = p.getString("states") != null ? p.getString("states") : p.getString("state");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : s.table("plateApplyDetail")) {
                if (states != null && !("," + states + ",").contains("," + r.getString("state") + ",")) continue;
                String idCard = p.getString("idCard");
                if (idCard != null && !idCard.isEmpty() && !String.valueOf(r.getString("idCard")).contains(idCard)) continue;
                rows.add(r);
            }
            return slice(rows, p);
        });
        s.route("plateApplyDetail/queryApplyCheckDetailList", (p, u) -> slice(s.filter(s.table("plateApplyDetail"), JSONObject.of("frameNumber", p.getString("frameNumber"))), p));
        s.route("plateApplyDetail/queryApplyDetailById", (p, u) -> s.find("plateApplyDetail", "id", p.getString("id")));
        s.route("plateApplyDetail/updatePhotoPath", (p, u) -> {
            JSONObject rec = s.find("plateApplyDetail", "id", p.getString("id"));
            if (rec == null || p.getString("frontPhotoPath") == null || p.getString("sidePhotoPath") == null) return 0;
            rec.put("frontPhotoPath", p.getString("frontPhotoPath"));
            rec.put("sidePhotoPath", p.getString("sidePhotoPath"));
            rec.put("state", p.getInteger("state"));
            rec.put("updateDt", StubServer.now());
            return 1;
        });
        s.route("plateApplyDetail/add", (p, u) -> saved(s.generic("plateApplyDetail/add", p, u)));
        s.route("plateApplyDetail/update", (p, u) -> saved(s.generic("plateApplyDetail/update", p, u)));
        s.route("plateApplyDetail/remove", (p, u) -> s.table("plateApplyDetail").remove(s.find("plateApplyDetail", "id", p.getString("id"))) ? 1 : 0);
        s.route("plateApplyDetail/queryRepeatByMotorNumber", (p, u) -> {
            int n = 0;
            for (JSONObject r : s.table("plateApplyDetail")) if (r.getString("frameNumber") != null && r.getString("frameNumber").equals(p.getString("frameNumber"))) n++;
            return n;
        });
        s.route("plateApplyDetail/queryParamList", (p, u) -> {
            JSONObject area = first(s.filter(s.table("parameter"), JSONObject.of("code", "plateArea")));
            return JSONObject.of("vehicleStatusParam", params(s, "clzt"), "usageParam", params(s, "clyt"), "colorParam", params(s, "csys"),
                    "originParam", params(s, "clly"), "insuranceTypeParam", params(s, "bxzl"), "insuranceCompanyParam", params(s, "bxgs"),
                    "area", area == null ? null : area.getString("name"));
        });
        s.route("plateApplyDetail/queryInsuranceType", (p, u) -> s.filter(params(s, "bxgs"), JSONObject.of("insuranceType", p.getString("insuranceType"))));
        // the next free plate number of the kind asked for; taking it marks it used
        s.route("plateApplyDetail/queryNumber", (p, u) -> {
            Map<String, String> reply = new LinkedHashMap<>();
            for (JSONObject n : s.table("plateNumber")) {
                if (n.getIntValue("used") == 0 && n.getString("numberType").equals(p.getString("numberType"))) {
                    n.put("used", 1);
                    reply.put("plateNumberId", n.getString("id"));
                    reply.put("plateNumber", n.getString("plateNumber"));
                    break;
                }
            }
            return reply;
        });
        s.route("carlist/queryBandList", (p, u) -> {
            Set<String> brands = new LinkedHashSet<>();
            for (JSONObject r : s.table("bicycleInfo")) brands.add(r.getString("brand"));
            return brands;
        });
        s.route("carlist/queryModelListByBrand", (p, u) -> {
            List<String> models = new ArrayList<>();
            for (JSONObject r : s.table("bicycleInfo")) if (r.getString("brand").equals(p.getString("brand"))) models.add(r.getString("model"));
            return models;
        });
        s.route("carlist/queryByBrandModel", (p, u) -> {
            for (JSONObject r : s.table("bicycleInfo")) {
                if (r.getString("brand").equals(p.getString("brand")) && r.getString("model").equals(p.getString("model"))) return r;
            }
            return new JSONObject();
        });
    }

    /** The archive files, each with the caller's isStore; only rows with the flag if one is named; newest or largest first by the key if one is given. */
    private static List<JSONObject> files(StubServer s, JSONObject p, JSONObject u, String flag, Comparator<JSONObject> order) {
        List<JSONObject> rows = new ArrayList<>();
        String suffix = p.getString("fileSuffix");
        for (JSONObject r : s.table("fileStructure")) {
            if (flag != null && r.getIntValue(flag) != 1) continue;
            if (suffix != null && !suffix.isEmpty() && !String.valueOf(r.getString("fileName")).toLowerCase().endsWith("." + suffix.toLowerCase())) continue;
            JSONObject v = new JSONObject(r);
            v.put("isStore", stored(s, u, r) ? 1 : 0);
            rows.add(v);
        }
        if (order != null) rows.sort(order.reversed());
        return rows;
    }

    /** The photo and voice searches, which recognise no picture or speech here: the archive files whose stored content is the uploaded bytes. */
    static Object sameContent(StubServer s, byte[] data, JSONObject u) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : files(s, new JSONObject(), u, null, null)) if (Arrays.equals(data, s.file(r.getString("offineLocation")))) rows.add(r);
        return StubServer.ok(rows);
    }

    private static boolean stored(StubServer s, JSONObject u, JSONObject file) {
        return !s.filter(s.table("fileStore"), JSONObject.of("userId", u.getString("id"), "fileStructureId", file.getString("id"))).isEmpty();
    }

    private static boolean matches(JSONObject r, String keyword) {
        for (String k : TEXT) if (r.getString(k) != null && r.getString(k).contains(keyword)) return true;
        return false;
    }

    /** 1 photo, 2 audio, 3 video, 4 document, by the file's extension. */
    private static int fileType(String ext) {
        String e = ext == null ? "" : ext.toLowerCase();
        if (e.matches("jpg|jpeg|png|gif|bmp|webp")) return 1;
        if (e.matches("mp3|wav|amr|m4a|aac")) return 2;
        if (e.matches("mp4|3gp|mov|avi|mkv")) return 3;
        return 4;
    }

    private static List<JSONObject> params(StubServer s, String code) {
        return s.filter(s.table("parameter"), JSONObject.of("code", code));
    }

    private static JSONObject first(List<JSONObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The page asked for by currentPage and pageSize (all rows when none is sent). */
    private static <T> List<T> slice(List<T> rows, JSONObject p) {
        if (p.get("currentPage") == null) return rows;
        int size = p.get("pageSize") == null ? 20 : Math.max(1, p.getIntValue("pageSize"));
        int from = Math.min(rows.size(), (Math.max(1, p.getIntValue("currentPage")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** An add or update answered as the app reads it: 1 in the envelope when the record was stored. */
    private static Object saved(Object reply) {
        JSONObject r = (JSONObject) reply;
        return r.getIntValue("code") == 200 ? StubServer.ok(1) : r;
    }
}
