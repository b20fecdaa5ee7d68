package stubserver;

import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stub server routes for my jobs and the approval flow. A job is one approver's step of a
 * business record: activitiEvent names the record's table by job type, approveUser holds the
 * record's steps by stage (eventType = job type, eventId = record id; state as ApproveUser reads
 * it: 0 审批中, 1 审批通过, 2 审批拒绝). Approving closes the job and hands the record to the next
 * stage's approver with a new job, or completes the record at the last stage; refusing needs a
 * reason and returns the record. Job state: 0 待办, 1 已办; the list's state filter n means job
 * state n-1.
 */
final class ApprovalRoutes {
    private ApprovalRoutes() {
    }

    static void register(StubServer s) {
        s.route("query/queryJobList", (p, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject job : mine(s, u, p.getInteger("state") == null ? null : p.getInteger("state") - 1)) {
                JSONObject row = new JSONObject(job);
                row.put("object", business(s, job));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt(r -> -((JSONObject) r).getIntValue("id")));
            return StubServer.page(rows, p);
        });
        s.route("query/queryJobCountByType", (p, u) -> {
            JSONObject data = JSONObject.of("dbCount", mine(s, u, 0).size());
            for (JSONObject job : mine(s, u, 0)) data.put(job.getString("type"), data.getIntValue(job.getString("type")) + 1);
            return StubServer.ok(data);
        });
        s.route("job/queryMyJobCountByTypeAndStage", (p, u) -> StubServer.ok(s.filter(mine(s, u, 0),
                JSONObject.of("type", p.getString("type"), "stage", p.getString("stage"))).size()));
        s.route("job/queryApproveScheduleList", (p, u) -> {
            JSONObject job = s.find("job", "id", p.getString("id"));
            return StubServer.ok(job == null ? new ArrayList<>() : steps(s, job.getInteger("type"), job.getInteger("businessId")));
        });
        s.route("job/queryApproveScheduleListByBusinessId", (p, u) -> StubServer.ok(steps(s, p.getInteger("type"), p.getInteger("id"))));
        // the departure behind a 出车申请 job (the approval screen starts its trip reporting)
        s.route("query/queryDepartApplyById", (p, u) -> s.generic("departApply/queryById", p, u));
        // the approver opens the job: its step stays 审批中 until approved or refused
        s.route("query/updateApproveUserState", (p, u) -> {
            JSONObject job = s.find("job", "id", p.getString("id"));
            JSONObject step = job == null ? null : s.find("approveUser", "id", job.getString("approveUserId"));
            if (step == null || !u.getInteger("id").equals(job.getInteger("userId"))) return StubServer.err(500, "记录不存在");
            return StubServer.ok(step);
        });
        s.route("job/approve", (p, u) -> {
            JSONObject job = s.find("job", "id", p.getString("id"));
            int state = p.getIntValue("state");
            if (job == null || !u.getInteger("id").equals(job.getInteger("userId"))) return StubServer.err(500, "记录不存在");
            if (job.getIntValue("state") != 0) return StubServer.err(500, "该任务已处理");
            if (state != 2 && state != 3) return StubServer.err(500, "审批状态有误");
            String comment = p.getString("comment") == null ? "" : p.getString("comment").trim();
            if (state == 3 && comment.isEmpty()) return StubServer.err(500, "请填写拒绝理由");
            JSONObject step = s.find("approveUser", "id", job.getString("approveUserId"));
            if (step != null) {
                step.putAll(JSONObject.of("state", state == 2 ? 1 : 2, "comment", state == 2 && comment.isEmpty() ? "同意" : comment,
                        "updateDt", StubServer.now()));
            }
            job.putAll(JSONObject.of("state", 1, "result", state == 2 ? "同意" : "拒绝", "updateDt", StubServer.now()));
            JSONObject record = business(s, job);
            JSONObject next = null;
            for (JSONObject st : steps(s, job.getInteger("type"), job.getInteger("businessId"))) {
                if (next == null && st.getIntValue("stage") > job.getIntValue("stage")) next = st;
            }
            if (state == 3) {
                if (record != null) record.putAll(JSONObject.of("status", 3, "rejectReason", comment));
            } else if (next != null) {
                JSONObject nextJob = new JSONObject(job);
                nextJob.remove("result");
                nextJob.remove("createDt");
                nextJob.putAll(JSONObject.of("userId", next.get("userId"), "userName", next.get("userName"),
                        "stage", next.get("stage"), "approveUserId", next.get("id"), "state", 0));
                s.insert("job", nextJob);
            } else if (record != null) {
                record.put("status", 2);
            }
            return StubServer.ok(job);
        });
    }

    /** The caller's jobs, all or those in one job state. */
    private static List<JSONObject> mine(StubServer s, JSONObject u, Integer state) {
        return s.filter(s.table("job"), JSONObject.of("userId", u.getString("id"), "state", state == null ? null : state.toString()));
    }

    /** The business record of a job, from the table its type is bound to. */
    private static JSONObject business(StubServer s, JSONObject job) {
        JSONObject event = s.find("activitiEvent", "type", job.getString("type"));
        return event == null ? null : s.find(event.getString("tableName"), "id", job.getString("businessId"));
    }

    /** A record's approval steps in stage order. */
    private static List<JSONObject> steps(StubServer s, Integer type, Integer businessId) {
        List<JSONObject> out = new ArrayList<>(s.filter(s.table("approveUser"),
                JSONObject.of("eventType", String.valueOf(type), "eventId", String.valueOf(businessId))));
        out.sort(Comparator.comparingInt(r -> r.getIntValue("stage")));
        return out;
    }
}
