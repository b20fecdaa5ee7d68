package com.dorsara.wisemana;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.DataSelectActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MainActivity;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stub server; the jobs' tests start from here. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    static {
        // As on a phone: Retrofit and OkHttp pick their Android platform (callbacks on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(8765);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @After
    public void settleRequests() {
        settle();
        replaced.forEach(server::route);
        replaced.clear();
    }

    private static final Map<String, StubServer.Route> replaced = new HashMap<>();

    /** The server's reply to a request it could not serve: an error with no data. */
    protected static final JSONObject ERROR = JSONObject.of("code", 500, "message", "系统繁忙");

    /** A reply that is no JSON object: the app's client fails the request, as on a lost connection. */
    protected static final String UNREADABLE = "系统维护中";

    /** Until the test ends the server answers the path with the reply (a failing server: an error body, or one the app can't read). */
    protected static void answer(String path, Object reply) {
        StubServer.Route before = server.route(path, (params, user) -> reply);
        if (!replaced.containsKey(path)) replaced.put(path, before);
    }

    /** Lets the requests still under way answer now, so that no reply lands in the next test or login. */
    protected static void settle() {
        try {
            Field field = RequestBase.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            if (retrofit == null) return;
            Dispatcher requests = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            for (long end = System.currentTimeMillis() + 5000; requests.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one started, created and resumed. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** From the app's start: logs in through the login form and lands on the hub. */
    protected static IndexActivity login(String username, String password) {
        // an earlier session's answers come first (a version check that answers after its login
        // verifies again and opens the hub again); the screens they started are passed over
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        MainActivity main = launch().get();
        type(main, R.id.et_username, username);
        type(main, R.id.et_pwd, password);
        ((android.widget.CheckBox) main.findViewById(R.id.queren)).setChecked(true);
        click(main, R.id.login);
        // the queue of started activities is the whole app's: a stray start (a 401 of an earlier
        // session's request sends the app back to the login screen) is passed over
        waitUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && !IndexActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(main).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        IndexActivity hub = follow(main, IndexActivity.class);
        // what the login asked in the background answers too: the dictionaries it caches, the trip
        // query that starts the GPS service
        settle();
        return hub;
    }

    /** Taps an action of the dialog on screen. */
    protected static void confirm(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View button = find(dialog.getWindow().getDecorView(), action);
        assertNotNull("no " + action, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user grants what the screen (or a page of it) last asked for: the result goes back to the screen. */
    protected static void grantAsked(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertNotNull("nothing asked", asked);
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text (or its clickable parent), searched below v. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.isClickable() || !(v.getParent() instanceof View) ? v : (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Whether a text view below v holds the text. */
    protected static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The views of the type below root, in order. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> type, List<V> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out in full (as on a tall screen) and returns the row at a position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps a label of a single/multi choice row of a form. */
    protected static void label(DynamicUtil form, String item, String text) {
        ViewGroup labels = form.getItemView(item).findViewById(R.id.labels);
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (text.equals(((TextView) labels.getChildAt(i)).getText().toString())) {
                labels.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no label " + text + " in " + item);
    }

    /** Starts a screen with the intent its caller builds (a plain one unless extras are added). */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return open(new Intent(from, type), type);
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts a screen of the type (the pickers it opened before are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen the given one opens once its requests are answered, created and resumed. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        return open(started(from, type), type);
    }

    protected static View row(MyTemplateActivity<?> a, String name) {
        return a.dynamicUtil.getItemView(name);
    }

    protected static void fill(MyTemplateActivity<?> a, String name, String text) {
        a.dynamicUtil.getEditTextMap().get(name).setText(text);
    }

    protected static String text(MyTemplateActivity<?> a, String name) {
        return a.dynamicUtil.getEditText(name);
    }

    /** An option row: picks the label on the option wheel (waits for options loaded in the background). */
    protected static void option(MyTemplateActivity<?> a, String name, String label) {
        waitUntil(() -> {
            List<NumberPicker> wheels = openWheels(row(a, name));
            int at = Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf(label);
            if (at < 0) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            wheels.get(0).setValue(at);
            confirm();
            return true;
        });
        assertEquals(label, text(a, name));
    }

    /** A date row: sets the date wheels (and the time wheels to 00:00 on a date-time row). */
    protected static void date(MyTemplateActivity<?> a, String name, int year, int month, int day) {
        List<NumberPicker> wheels = openWheels(row(a, name));
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (int i = 3; i < wheels.size(); i++) wheels.get(i).setValue(0);
        confirm();
    }

    /** Taps a picker row of the form, turns its wheels to the values in order, then 确定. */
    protected static void turn(DynamicUtil form, String row, int... values) {
        List<NumberPicker> wheels = openWheels(form.getItemView(row));
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        confirm();
    }

    /** Taps the row and returns the wheels of the picker dialog it shows. */
    protected static List<NumberPicker> openWheels(View row) {
        row.findViewById(R.id.edit_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
    }

    /** Confirms the picker dialog on screen. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A jump row to DataSelectActivity: opens it (once its list holds the label), taps the label, returns the result. */
    protected static void pick(MyTemplateActivity<?> a, String name, String label) {
        Intent request = jump(a, name, label);
        DataSelectActivity select = open(request, DataSelectActivity.class);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) select.beforelist.getAdapter();
        list.getOnItemClickListener().onItemClick(list, select.beforelist, list.getData().indexOf(label));
        back(a, request, select);
        assertEquals(label, text(a, name));
    }

    /** Taps a jump row and returns the request it starts (once its data holds the label, when one is given). */
    protected static Intent jump(MyTemplateActivity<?> a, String name, String label) {
        Intent[] request = new Intent[1];
        waitUntil(() -> {
            try {
                row(a, name).findViewById(R.id.edit_layout).performClick();
            } catch (ConcurrentModificationException e) {
                return false; // the screen's loading thread was still filling the row's data (a first-commit race)
            }
            request[0] = shadowOf(a).getNextStartedActivityForResult().intent;
            return label == null || request[0].getStringExtra("data").contains("\"" + label + "\"");
        });
        return request[0];
    }

    /** Hands a picker's result back to the screen that launched it. */
    protected static void back(Activity a, Intent request, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values a screen's list shows, once it shows each one given. */
    protected static List<String> listed(MyTemplateActivity<?> a, String... values) {
        List<String> shown = new ArrayList<>();
        waitUntil(() -> {
            shown.clear();
            for (TemplateWindow w : a.adapter.getData()) {
                shown.add(w.getTitle());
                for (Item i : w.getItems()) shown.add(i.getValue() != null ? i.getValue() : String.valueOf(i.getValueObj()));
            }
            return shown.containsAll(Arrays.asList(values));
        });
        return shown;
    }

    /** The titles of the records a screen's list shows. */
    protected static List<String> titles(MyTemplateActivity<?> a) {
        List<String> out = new ArrayList<>();
        for (TemplateWindow w : a.adapter.getData()) out.add(w.getTitle());
        return out;
    }

    /** The value of a named item of a record as a screen shows it. */
    protected static String value(TemplateWindow window, String name) {
        for (Item item : window.getItems()) if (name.equals(item.getName())) return item.getValue();
        throw new AssertionError("no " + name);
    }

    /** The newest row of a stored table. */
    protected static JSONObject last(String table) {
        synchronized (server) {
            List<JSONObject> rows = server.table(table);
            return rows.get(rows.size() - 1);
        }
    }

    /** A row of the stub store by its id. */
    protected static JSONObject row(String entity, int id) {
        synchronized (server) {
            for (JSONObject r : server.table(entity)) if (r.getIntValue("id") == id) return r;
        }
        return null;
    }

    /** The stored rows of a table whose fields hold the values given (key, value, key, value...). */
    protected static List<JSONObject> rows(String table, Object... keyValues) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (server) {
            rows:
            for (JSONObject r : server.table(table)) {
                for (int i = 0; i < keyValues.length; i += 2) {
                    if (!String.valueOf(keyValues[i + 1]).equals(r.getString((String) keyValues[i]))) continue rows;
                }
                out.add(r);
            }
        }
        return out;
    }

    /** Asserts the record's fields: key, value, key, value, ... */
    protected static void assertFields(JSONObject rec, Object... keyValues) {
        JSONObject want = new JSONObject(), have = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            want.put((String) keyValues[i], keyValues[i + 1]);
            have.put((String) keyValues[i], rec.get(keyValues[i]));
        }
        assertEquals(want.toString(), have.toString());
    }
}
