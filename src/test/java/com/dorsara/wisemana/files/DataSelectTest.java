/*
 * Drives the pick-list screen, both as a form opens it and from a hand-built intent. The "data"
 * extra is JSON: dataMap holds the entries keyed by the text shown, key names the field shown, and
 * selectFlagKey with selectFlag restrict which entries may be picked. Typing narrows the list. A
 * tap finishes the screen with RESULT_OK and the chosen entry as "data", and the test passes that
 * result back to the form by hand.
 */
package com.dorsara.wisemana.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.DataSelectActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pick-list screen the forms open for a car, a driver and the like. */
public class DataSelectTest extends FilesTestBase {

    @Test
    public void theTypedTextNarrowsTheListAndTheTappedEntryGoesBack() {
        IndexActivity index = login("admin", "admin123");
        TankInspectionApplyActivity form = open(index, TankInspectionApplyActivity.class);
        Intent[] request = new Intent[1];
        // the form's car row opens the list once its cars have come
        waitUntil(() -> {
            form.dynamicUtil.getItemView("车牌号").findViewById(R.id.edit_layout).performClick();
            request[0] = shadowOf(form).getNextStartedActivityForResult().intent;
            return request[0].getStringExtra("data").contains("浙B50002");
        });
        // Opening from the captured intent gives the screen the same data extra the form sent.
        DataSelectActivity select = open(request[0], DataSelectActivity.class);
        assertEquals("数据选择", ((TextView) select.findViewById(R.id.title)).getText().toString());
        int all = adapter(select, R.id.beforelist).getData().size();
        assertTrue(all >= 2);

        ((EditText) select.findViewById(R.id.search_content)).setText("50002");
        // The main looper is idled so the filtering set off by the text change has run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is matched on a fragment of its text, so "50002" keeps 浙B50002 alone.
        assertEquals(Arrays.asList("浙B50002"), adapter(select, R.id.beforelist).getData());
        ((EditText) select.findViewById(R.id.search_content)).setText("");
        assertEquals(all, adapter(select, R.id.beforelist).getData().size());
        ((EditText) select.findViewById(R.id.search_content)).setText("50002");

        // Position 0 is 浙B50002 only because the search text was set back to "50002" just above.
        tap(select, R.id.beforelist, 0);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        JSONObject car = JSONObject.parseObject(shadowOf(select).getResultIntent().getStringExtra("data"));
        assertEquals("浙B50002", car.getString("carNumber"));

        // Robolectric does not deliver the result on its own, so the test hands the form the
        // picker's code and intent.
        shadowOf(form).receiveResult(request[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浙B50002", form.dynamicUtil.getEditText("车牌号"));
    }

    @Test
    public void anEntryWithoutTheFlagCannotBeChosen() {
        IndexActivity index = login("driver", "driver123");
        // as the departure form sends its cars: only those marked isDepartApply 1.0 may be taken
        LinkedHashMap<String, JSONObject> cars = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, which fixes the row order asserted below.
        cars.put("浙B50001", JSONObject.of("id", 1, "carNumber", "浙B50001", "isDepartApply", 0.0));
        cars.put("浙B50002", JSONObject.of("id", 2, "carNumber", "浙B50002", "isDepartApply", 1.0));
        String data = JSONObject.of("dataMap", cars, "key", "carNumber", "selectFlagKey", "isDepartApply", "selectFlag", "1.0").toJSONString();
        DataSelectActivity select = open(new Intent(index, DataSelectActivity.class).putExtra("data", data), DataSelectActivity.class);
        // An entry that cannot be picked is still listed.
        assertEquals(Arrays.asList("浙B50001", "浙B50002"), adapter(select, R.id.beforelist).getData());

        tap(select, R.id.beforelist, 0);
        // The refused tap leaves only a toast, and the screen stays open.
        assertEquals("此条数据不可选", toast());
        assertFalse(select.isFinishing());

        tap(select, R.id.beforelist, 1);
        assertTrue(select.isFinishing());
        // The second row is the flagged one, and its whole entry comes back, id 2 included.
        assertEquals(2, JSONObject.parseObject(shadowOf(select).getResultIntent().getStringExtra("data")).getIntValue("id"));
    }
}
