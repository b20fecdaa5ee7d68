/*
 * Adds hub helpers to the shared test base: tab switches IndexActivity to a tab and returns the
 * page now on screen. tap clicks a view and drains the main looper, so the click's posted work has
 * run before the test reads the screen.
 */
package com.dorsara.wisemana.hub;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.ui.activity.IndexActivity;

import static org.robolectric.Shadows.shadowOf;

/** The hub's screens as a user reaches them: after login, on the tabs of IndexActivity. */
abstract class HubTestBase extends AppTestBase {

    /** Opens the hub's tab (R.id.tab_home, tab_message, tab_user) and returns its page. */
    static <T extends Fragment> T tab(IndexActivity index, int tabId, Class<T> type) {
        click(index, tabId);
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            // Pages of other tabs stay in the manager, so visibility picks out the one shown.
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Taps a view and lets the main thread run (ButterKnife's click guard re-arms there). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
