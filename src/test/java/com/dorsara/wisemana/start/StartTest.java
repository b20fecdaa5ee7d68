/*
 * Runs the app from MainActivity, against the stub server that AppTestBase provides. It checks the
 * startup state, and that login stores the token and reaches IndexActivity. Login is refused
 * without consent or with a wrong password. The SMS code button needs a phone number, counts down,
 * and refuses repeat taps. The server address can be changed through a dialog, and clearing the
 * cache removes both cached values and temp files. The address test sets the shared base address
 * back at its end, because later tests depend on it.
 */
package com.dorsara.wisemana.start;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.config.BaseUrlManager;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its login screen, as MainActivity joins them. */
public class StartTest extends AppTestBase {

    @Test
    public void startShowsTheLoginFormWithTheServerFromTheConfig() {
        MainActivity main = launch().get();
        assertNotNull(MyApplication.acache);
        // The request base address is set from the config at startup and stored with a trailing
        // slash.
        assertEquals("http://127.0.0.1:8765/", RequestBase.baseUrl);
        assertTrue(((TextView) main.findViewById(R.id.version)).getText().toString().startsWith("1.5.2"));
        assertNotNull(main.findViewById(R.id.et_username));
    }

    @Test
    public void loginStoresTheTokenAndLandsOnTheHub() {
        IndexActivity index = login("driver", "driver123");
        assertNotNull(index);
        // The token from the login answer is saved in the cache and sent back in the verification
        // call.
        assertEquals("stub-token-driver-000002", MyApplication.acache.getAsString("token"));
        assertEquals("stub-token-driver-000002", server.lastRequest("android/user/verification").getString("token"));
        // The user kept in MyApplication is the driver account, id 2.
        assertEquals(Integer.valueOf(2), MyApplication.getUser_2().getId());
    }

    @Test
    public void loginIsRefusedWithoutConsentOrWithAWrongPassword() {
        MainActivity main = launch().get();
        type(main, R.id.et_username, "driver");
        type(main, R.id.et_pwd, "wrong");
        click(main, R.id.login);
        // Consent is checked before the password, so no login request goes out while the box is
        // unticked.
        assertEquals("请阅读并同意隐私协议.", toast());
        assertNull(server.lastRequest("android/user/login"));

        ((CheckBox) main.findViewById(R.id.queren)).setChecked(true);
        click(main, R.id.login);
        // With consent given, the wrong password reaches the stub server and is refused there.
        waitForToast("用户名或密码错误");
        // A refused login leaves no token in the cache.
        assertNull(MyApplication.acache.getAsString("token"));
    }

    @Test
    public void smsCodeCountsDownAndNeedsAPhone() {
        MainActivity main = launch().get();
        ((CheckBox) main.findViewById(R.id.queren)).setChecked(true);
        click(main, R.id.yzm);
        // With the username field empty, there is no phone number to send a code to.
        assertEquals("请输入手机号.", toast());

        type(main, R.id.et_username, "13800000002");
        click(main, R.id.yzm);
        waitForToast("成功获取验证码");
        TextView yzm = main.findViewById(R.id.yzm);
        // After a successful request, the button's text becomes a countdown.
        waitUntil(() -> yzm.getText().toString().startsWith("发送验证码（"));
        // The stub server issued exactly one code.
        assertEquals(1, server.table("smsCode").size());
        click(main, R.id.yzm);
        // A tap during the countdown is refused with a toast.
        assertEquals("请勿频繁发送验证码", toast());
    }

    @Test
    public void longPressOnTheLogoChangesTheServerAddress() {
        MainActivity main = launch().get();
        // the start checks the server in the background, one check after another; its answer would
        // replace an address switched before it comes
        AtomicBoolean checked = new AtomicBoolean();
        // Checks run one after another, so once this extra check has answered, the check started
        // at launch has finished too.
        BaseUrlManager.resolveAvailableBaseUrlAsync(main, url -> checked.set(true));
        waitUntil(checked::get);
        // The saved address from before, kept to show that a refused address leaves it unchanged.
        String before = MyApplication.acache.getAsString("baseUrl");
        main.findViewById(R.id.car).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = (EditText) shadowOf(dialog).getView();
        edit.setText("not a url");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals("Invalid server address", toast());
        // The invalid address was not saved.
        assertEquals(before, MyApplication.acache.getAsString("baseUrl"));

        main.findViewById(R.id.car).performLongClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("http://localhost:8765");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals("Server address switched", toast());
        // A valid address is saved in normalised form, with a trailing slash, and requests use it
        // at once.
        assertEquals("http://localhost:8765/", MyApplication.acache.getAsString("baseUrl"));
        assertEquals("http://localhost:8765/", RequestBase.baseUrl);
        // Puts the shared address back for the tests that follow.
        BaseUrlManager.setCurrentBaseUrl(main, "http://127.0.0.1:8765/");
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTheTempFiles() throws Exception {
        MainActivity main = launch().get();
        // A token is stored so the clear has a cached value to remove.
        MyApplication.acache.put("token", "stub-token-driver-000002");
        // A file in the cache directory stands for the temp files the clear must delete.
        File temp = new File(main.getCacheDir(), "temp.jpg");
        assertTrue(temp.createNewFile());
        click(main, R.id.clear);
        assertEquals("缓存已清理.", toast());
        assertNull(MyApplication.acache.getAsString("token"));
        // The temp file is gone, not just the cached values.
        assertFalse(temp.exists());
    }
}
