package com.dorsara.wisemana.hub;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.ui.activity.IndexActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The hub's screens as a user reaches them: after login, on the tabs of IndexActivity. */
abstract class HubTestBase extends AppTestBase {

    /** Opens the hub's tab (R.id.tab_home, tab_message, tab_user) and returns its page. */
    static <T extends Fragment> T tab(IndexActivity index, int tabId, Class<T> type) {
        click(index, tabId);
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Lays the list out in full (as on a tall screen) and returns the row at a position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The server's current row of an entity with the id of the given one. */
    static JSONObject record(String entity, JSONObject like) {
        for (JSONObject r : server.table(entity)) if (r.getString("id").equals(like.getString("id"))) return r;
        throw new AssertionError("no " + entity + " " + like.get("id"));
    }

    /** Taps a view and lets the main thread run (ButterKnife's click guard re-arms there). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }


}
