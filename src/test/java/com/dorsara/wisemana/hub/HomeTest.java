/*
 * Tests the home page that IndexActivity shows first after login: which tiles each grid holds for
 * a user's permissions, the counts drawn on them from server rows, and the office sub-panel that
 * replaces the section grids. Tile names are read from each grid adapter's data, not from the
 * drawn views. opens taps a tile by its position in that list and reports which activity it
 * started. The tests seed the server's tables before logging in, since the page reads them when it
 * loads.
 */
package com.dorsara.wisemana.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Tab;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.LeaveApplyActivity;
import com.dorsara.wisemana.ui.activity.MyJobListActivity;
import com.dorsara.wisemana.ui.activity.NoticeActivity;
import com.dorsara.wisemana.ui.activity.TankCheckApplyActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyListActivity;
import com.dorsara.wisemana.ui.activity.TaskSendActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home grid: tiles by the user's permissions, their counts, the office sub-panel. */
public class HomeTest extends HubTestBase {

    @SuppressWarnings("unchecked")
    static List<String> names(View page, int gridId) {
        List<String> out = new ArrayList<>();
        // Names come in adapter order, so the index that opens uses is the tile's row position in
        // the grid.
        for (Tab t : ((BaseQuickAdapter<Tab, ?>) ((RecyclerView) page.findViewById(gridId)).getAdapter()).getData()) out.add(t.getName());
        return out;
    }

    /** Taps the tile and returns the screen class it starts. */
    static String opens(IndexActivity index, View page, int gridId, String name) {
        RecyclerView grid = page.findViewById(gridId);
        // A name the grid does not hold gives indexOf -1, so the tap goes to row -1.
        tap(row(grid, names(page, gridId).indexOf(name)));
        // getNextStartedActivity takes the start off the queue, so calling opens again sees only
        // the next tile's start.
        return shadowOf(index).getNextStartedActivity().getComponent().getClassName();
    }

    /** A meeting of the kind with the driver among its attendees, listed under 加入会议. */
    private static void meeting(int businessType, String kind, int status) {
        // For kind "meetingSafe" this writes a meetingSafe row, a meetingSafeUser row linking user
        // 2 through meetingSafeId with state 0, and a meeting row pointing at the record by
        // businessType and businessId.
        JSONObject rec = server.insert(kind, JSONObject.of("name", kind, "status", status, "applyUserId", 1));
        server.insert(kind + "User", JSONObject.of(kind + "Id", rec.get("id"), "userId", 2, "state", 0));
        server.insert("meeting", JSONObject.of("businessType", businessType, "businessId", rec.get("id"), "name", kind));
    }

    @Test
    public void loginLandsOnTheHubWithTilesByPermissionAndCounts() {
        // Seeds two jobs with state 0 and one with state 1 for user 2; the 我的待办 count below waits
        // for 2, so the state-1 job is not counted.
        server.insert("job", JSONObject.of("userId", 2, "type", 4, "stage", 1, "state", 0));
        server.insert("job", JSONObject.of("userId", 2, "type", 5, "stage", 3, "state", 0));
        server.insert("job", JSONObject.of("userId", 2, "type", 5, "stage", 3, "state", 1));
        // The two meetings differ in kind, business type and status, and 加入会议 is expected to show
        // 1, so only one of them is counted.
        meeting(0, "meetingSafe", 0);
        meeting(1, "meetingEducate", 3);
        IndexActivity index = login("driver", "driver123");
        // The first fragment in the manager is taken as the home page.
        View page = index.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("首页", text(page, R.id.title));
        assertEquals(Arrays.asList("我的待办", "加入会议"), names(page, R.id.recyclerView));
        assertEquals(View.GONE, page.findViewById(R.id.jlgl).getVisibility());
        assertEquals(Arrays.asList("关联派单", "隐患排查", "维修申请", "罐体日常检查", "行车日志", "继续教育"), names(page, R.id.recyclerViewc));
        assertEquals(Arrays.asList("请假申请"), names(page, R.id.recyclerViewd));

        RecyclerView grid = page.findViewById(R.id.recyclerView);
        waitUntil(() -> "2".equals(text(row(grid, 0), R.id.count)) && "1".equals(text(row(grid, 1), R.id.count)));
        RecyclerView work = page.findViewById(R.id.recyclerViewc);
        // Index 4 is 行车日志 in the order asserted above, so reordering the tiles moves this check to
        // another tile.
        waitUntil(() -> "1".equals(text(row(work, 4), R.id.count)));
        // The 关联派单 tile shows no count view at all.
        assertEquals(View.GONE, row(work, 0).findViewById(R.id.count).getVisibility());
        assertEquals(MyJobListActivity.class.getName(), opens(index, page, R.id.recyclerView, "我的待办"));
    }

    @Test
    public void officeOpensItsSubPanelAndBackReturns() {
        IndexActivity index = login("admin", "admin123");
        View page = index.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.GONE, page.findViewById(R.id.znr).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.back).getVisibility());
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // Tapping 办公管理 swaps the three section blocks for the znr sub-panel and shows the back
        // button.
        tap(row(grid, names(page, R.id.recyclerView).indexOf("办公管理")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.znr).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.back).getVisibility());
        for (int id : new int[]{R.id.zhgl, R.id.jlgl, R.id.gzgl}) assertEquals(View.GONE, page.findViewById(id).getVisibility());
        // For admin, the sub-panel's grid holds nine tiles.
        assertEquals(9, names(page, R.id.recyclerViewd).size());
        assertEquals(LeaveApplyActivity.class.getName(), opens(index, page, R.id.recyclerViewd, "请假申请"));

        // back undoes the swap: znr is hidden again and the three section blocks are visible.
        tap(page.findViewById(R.id.back));
        assertEquals(View.GONE, page.findViewById(R.id.znr).getVisibility());
        for (int id : new int[]{R.id.zhgl, R.id.jlgl, R.id.gzgl}) assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
    }

    /** A user whose permissions carry the other names some tiles also answer to. */
    private static void user(String name, Integer... permissionIds) {
        // Every user made here shares the password pw123456 and gets a token built from the name;
        // with no ids, the permission list is an empty array.
        server.insert("user", JSONObject.of("userName", name, "password", "pw123456", "realName", name, "companyId", 1, "deptId", 2,
                "apptoken", "stub-token-" + name, "permissionAppIds", new JSONArray(Arrays.asList(permissionIds))));
    }

    @Test
    public void permissionNamesMapToTheirTiles() {
        List<Integer> ids = new ArrayList<>();
        // Creates six permissions named differently from the tiles they unlock; the asserts below
        // expect six tiles spread over three grids.
        for (String p : new String[]{"公告通知", "任务派单", "出车检查", "罐体检查", "罐体检测", "罐体年度检测查询"}) {
            ids.add(server.insert("permissionApp", JSONObject.of("permissionName", p)).getInteger("id"));
        }
        // toArray(new Integer[0]) hands the list to the varargs parameter.
        user("alias", ids.toArray(new Integer[0]));
        IndexActivity index = login("alias", "pw123456");
        View page = index.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(Arrays.asList("下发通知"), names(page, R.id.recyclerView));
        // The tile name holds a line break, so lookups must include it.
        assertEquals(Arrays.asList("罐体年度检测\n记录"), names(page, R.id.recyclerViewb));
        assertEquals(Arrays.asList("运输任务派单", "关联派单", "罐体日常检查", "罐体年度检测"), names(page, R.id.recyclerViewc));
        assertEquals(NoticeActivity.class.getName(), opens(index, page, R.id.recyclerView, "下发通知"));
        assertEquals(TankInspectionApplyListActivity.class.getName(), opens(index, page, R.id.recyclerViewb, "罐体年度检测\n记录"));
        assertEquals(TaskSendActivity.class.getName(), opens(index, page, R.id.recyclerViewc, "运输任务派单"));
        assertEquals(TankCheckApplyActivity.class.getName(), opens(index, page, R.id.recyclerViewc, "罐体日常检查"));

        user("nobody");
        // The stored token is dropped so the second login does not carry the alias user's session.
        MyApplication.acache.remove("token");
        page = login("nobody", "pw123456").getSupportFragmentManager().getFragments().get(0).getView();
        // A user with no permissions gets every section and the sub-panel hidden.
        for (int id : new int[]{R.id.zhgl, R.id.jlgl, R.id.gzgl, R.id.znr}) assertEquals(View.GONE, page.findViewById(id).getVisibility());
    }
}
