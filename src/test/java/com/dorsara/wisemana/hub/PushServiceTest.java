/*
 * Launches the app, finds the 同意开启 button in whichever shown dialog holds it, and taps it. It then
 * checks the consent flag, the start of UserService, and that the service, once created, runs in
 * the foreground with a notification.
 */
package com.dorsara.wisemana.hub;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.service.UserService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The push service: asked for once at the start, then kept in the foreground. */
public class PushServiceTest extends HubTestBase {

    @Test
    public void consentStartsTheUserServiceInTheForeground() {
        launch();
        View agree = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only the first dialog holding the button is used.
            if (agree == null) agree = find(d.getWindow().getDecorView(), "同意开启");
        }
        assertNotNull(agree);
        agree.performClick();
        // Drains the main looper so work the click posted there has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", MyApplication.acache.getAsString(UserService.CONSENT_KEY));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UserService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds and creates it
        // from the captured intent.
        UserService service = Robolectric.buildService(UserService.class, started).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
