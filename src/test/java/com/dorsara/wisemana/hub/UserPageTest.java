/*
 * Tests the user tab of IndexActivity: the study-hour figures and their badge, password change,
 * logout and account closing, the address book, emergency numbers, privacy text and QR sign-in.
 * userPage logs in and switches to the tab. open and started click one of its entries and either
 * follow the new activity or report the class it started. Several tests log in twice as different
 * seeded users and clear the stored token in between, and server rows are read back to check what
 * a screen sent.
 */
package com.dorsara.wisemana.hub;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.ChangePasswordActivity;
import com.dorsara.wisemana.ui.activity.ComplaintActivity;
import com.dorsara.wisemana.ui.activity.MainActivity;
import com.dorsara.wisemana.ui.activity.OrganizationalStructureActivity;
import com.dorsara.wisemana.ui.activity.SafeTrainActivity;
import com.dorsara.wisemana.ui.activity.UrgentPhoneActivity;
import com.dorsara.wisemana.ui.activity.YSXYActivity;
import com.dorsara.wisemana.ui.fragment.UserFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user page: the study figures and the account actions. */
public class UserPageTest extends HubTestBase {

    static UserFragment userPage(String user, String password) {
        return tab(login(user, password), R.id.tab_user, UserFragment.class);
    }

    static <T extends Activity> T open(UserFragment page, int id, Class<T> type) {
        click(page.requireActivity(), id);
        // follow returns the activity of the given type started from the page's host activity, so
        // the test can drive it.
        return follow(page.requireActivity(), type);
    }

    static String badge(UserFragment page) {
        // badgeText is read by reflection from the yxks view, and it is null when no badge is
        // drawn.
        return ReflectionHelpers.getField(page.getView().findViewById(R.id.yxks), "badgeText");
    }

    @Test
    public void figuresAreShownWithTheBadgeCapped() {
        // entry study: 1 h (courseware 2) + 4 h studied, 8 h not yet; this month: 2 of the 3 h of safety training
        server.insert("coursewareUser", JSONObject.of("userId", 2, "coursewareId", 2, "status", 2));
        server.insert("coursewareUser", JSONObject.of("userId", 2, "coursewareId", 1, "courseHour", 4, "status", 2));
        server.insert("coursewareUser", JSONObject.of("userId", 2, "coursewareId", 1, "courseHour", 8, "status", 1));
        server.insert("safeTrainUser", JSONObject.of("safeTrainId", 1, "userId", 2, "coursewareId", 1, "status", 2));
        UserFragment page = userPage("driver", "driver123");
        View v = page.getView();
        assertEquals("张师傅", text(v, R.id.username));
        assertEquals("运输一队", text(v, R.id.dept));
        waitUntil(() -> "已完成5学时".equals(text(v, R.id.byxs)) && "3".equals(text(v, R.id.yxsch)));
        assertEquals("2", text(v, R.id.yxks));
        assertEquals("2", badge(page));

        // Adds a 148-hour courseware in a training dated to the current month and studied by the
        // driver, so this month's done hours go from 2 to 150.
        JSONObject ware = server.insert("courseware", JSONObject.of("name", "长课", "type", 0, "courseHour", 148));
        JSONObject train = server.insert("safeTrain", JSONObject.of("topic", "专项", "type", 0, "coursewareIds", ware.getString("id"),
                "year", LocalDate.now().getYear(), "month", LocalDate.now().getMonthValue()));
        server.insert("safeTrainUser", JSONObject.of("safeTrainId", train.get("id"), "userId", 2, "coursewareId", ware.get("id"), "status", 2));
        // keshi reloads the figures without leaving the page.
        page.keshi();
        waitUntil(() -> "150".equals(text(v, R.id.yxks)));
        // 150 is over the limit, so the badge shows 99+ while the figure keeps the full number.
        assertEquals("99+", badge(page));

        // escort has studied none of this month's training: 0 hides the badge
        MyApplication.acache.remove("token");
        UserFragment other = userPage("escort", "escort123");
        // escort sees the month total of 3 + 148 = 151 hours even though it studied none of it.
        waitUntil(() -> "151".equals(text(other.getView(), R.id.yxsch)));
        assertEquals("0", text(other.getView(), R.id.yxks));
        assertNull(badge(other));
        assertEquals(View.VISIBLE, other.getView().findViewById(R.id.danghui).getVisibility());

        assertEquals(SafeTrainActivity.class.getName(), started(other, R.id.xueshi));
        assertEquals(ComplaintActivity.class.getName(), started(other, R.id.tousujianyi));
    }

    static String started(UserFragment page, int id) {
        click(page.requireActivity(), id);
        // getNextStartedActivity takes the start off the queue, so two calls in a row each see
        // their own click.
        return shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void changingThePasswordChecksTheRepeatAndTheOldOne() {
        UserFragment page = userPage("driver", "driver123");
        ChangePasswordActivity form = open(page, R.id.xgmm, ChangePasswordActivity.class);
        fill(form, "旧密码", "driver123");
        fill(form, "新密码", "newpass1");
        fill(form, "重复新密码", "newpass2");
        // The repeat differs from the new password, so the form stops before sending anything, as
        // the null request below shows.
        click(form, R.id.button2);
        assertEquals("两次密码不一致", toast());
        assertNull(server.lastRequest("user/updatePass"));

        fill(form, "旧密码", "wrong");
        fill(form, "重复新密码", "newpass1");
        click(form, R.id.button2);
        // The server catches the wrong old password, and the form stays open for another try.
        waitForToast("原密码错误");
        assertFalse(form.isFinishing());

        fill(form, "旧密码", "driver123");
        click(form, R.id.button2);
        waitForToast("操作成功");
        assertTrue(form.isFinishing());
        // Row 1 of the user table is read as the driver, so this depends on the order users are
        // seeded.
        assertEquals("newpass1", server.table("user").get(1).getString("password"));
    }

    @Test
    public void logoutEndsTheSessionAndCancellingClosesTheAccount() {
        UserFragment page = userPage("driver", "driver123");
        Activity index = page.requireActivity();
        click(index, R.id.logout);
        // Logout asks first, and the session ends only after 确定.
        confirm("确定");
        assertEquals("登出成功", toast());
        assertNull(MyApplication.acache.getAsString("token"));
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The server call may arrive after the screen change, so it is waited for instead of
        // asserted at once.
        waitUntil(() -> server.lastRequest("login/appLogout") != null);

        page = userPage("escort", "escort123");
        index = page.requireActivity();
        click(index, R.id.zxzh);
        // Closing the account goes through two dialogs, an agreement and then a confirmation.
        confirm("同意");
        confirm("确定");
        // Row 2 of the user table is taken as escort; closing sets its state to 0.
        waitUntil(() -> server.table("user").get(2).getInteger("state") != null);
        assertEquals(Integer.valueOf(0), server.table("user").get(2).getInteger("state"));
        // Copied to a local that never changes, because the lambda below cannot capture index,
        // which is reassigned above.
        Activity from = index;
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressBookListsDepartmentsWithTheirPeople() {
        // Seeds a closed account (state 0) in the driver's department. Expanding that department
        // below yields exactly 张师傅 and 李押运, so this user must stay out.
        server.insert("user", JSONObject.of("userName", "gone", "realName", "已注销", "phone", "13800000009", "companyId", 1, "deptId", 2, "state", 0));
        OrganizationalStructureActivity book = open(userPage("driver", "driver123"), R.id.tongxunlu, OrganizationalStructureActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("公司本部", text(row(list, 0), R.id.name));
        // Department rows hide their check box.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.check).getVisibility());
        tap(row(list, 0));
        // Tapping the company row expands it in place, so 1 row becomes 4 with 管理员 last.
        assertEquals(4, adapter.getData().size());
        assertEquals("管理员", text(row(list, 3), R.id.name));
        assertEquals("13800000001", text(row(list, 3), R.id.phone));
        tap(row(list, 1));
        assertEquals("运输一队", ((Dept) adapter.getData().get(1)).getDeptName());
        assertEquals("张师傅", text(row(list, 2), R.id.name));
        assertEquals("李押运", text(row(list, 3), R.id.name));
        // Expanding 运输一队 adds two people, taking the list from 4 rows to 6.
        assertEquals(6, adapter.getData().size());
    }

    @Test
    public void urgentPhonesListTheEnabledOnesAndDial() {
        UrgentPhoneActivity phones = open(userPage("driver", "driver123"), R.id.jinjidianhua, UrgentPhoneActivity.class);
        RecyclerView list = phones.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two enabled numbers are listed.
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("道路救援", text(row(list, 1), R.id.name));
        tap(row(list, 1));
        Intent dial = shadowOf(phones).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12122", dial.getDataString());
    }

    @Test
    public void privacyTextIsShown() {
        YSXYActivity text = open(userPage("driver", "driver123"), R.id.ysxy, YSXYActivity.class);
        assertEquals("E安行隐私声明", text(text.getWindow().getDecorView(), R.id.title));
        assertTrue(text(text.getWindow().getDecorView(), R.id.ystext).startsWith("E安行隐私声明\n更新时间"));
    }

    @Test
    public void scanningACodeSignsTheComputerIn() {
        UserFragment page = userPage("driver", "driver123");
        Activity index = page.requireActivity();
        // Queues the text the scanner activity hands back when it is built below.
        CaptureActivity.setNextResult("pc-login-7f3a");
        // the camera granted from the 权限申请 dialog: the scanner opens without a second tap
        click(index, R.id.qrcode);
        confirm("确定");
        // Only the camera permission is asked for.
        assertEquals(Manifest.permission.CAMERA, shadowOf(index).getLastRequestedPermission().requestedPermissions[0]);
        grantAsked(index);
        Intent request = shadowOf(index).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        // The scanner is built from the same intent so its result can be handed back through
        // receiveResult.
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        // Feeds the scanner's result code and data back to the user page's activity as if the scan
        // had finished.
        shadowOf(index).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // A second confirmation follows the scan before the sign-in goes out.
        confirm("确定");
        waitForToast("登录成功");
        assertEquals("pc-login-7f3a", server.table("scanLogin").get(0).getString("code"));
        // The sign-in is stored with the scanned code and the driver's user id 2.
        assertEquals(Integer.valueOf(2), server.table("scanLogin").get(0).getInteger("userId"));
    }
}
