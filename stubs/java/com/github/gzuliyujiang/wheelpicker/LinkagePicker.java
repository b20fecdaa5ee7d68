// Stand-in for AndroidPicker's LinkagePicker (not served by any registry here): a dialog with three
// linked wheels fed by a LinkageProvider; turning a wheel refills the ones after it, and the positive
// button reports the items shown.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;

import java.util.ArrayList;
import java.util.List;

public class LinkagePicker extends AlertDialog {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<List<?>> columns = new ArrayList<>();
    private LinkageProvider provider;
    private OnLinkagePickedListener listener;

    public LinkagePicker(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(activity);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refill(column + 1));
            layout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            columns.add(new ArrayList<>());
        }
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.onLinkagePicked(selected(0), selected(1), selected(2));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> { });
    }

    /**
     * The provider's find*Index methods are never called in this stub, so every column opens on
     * its first item, unlike AndroidPicker, whose default-value setting looks items up through
     * them.
     */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        show(0, provider.provideFirstData());
        wheels[0].setVisibility(provider.firstLevelVisible() ? LinearLayout.VISIBLE : LinearLayout.GONE);
        wheels[2].setVisibility(provider.thirdLevelVisible() ? LinearLayout.VISIBLE : LinearLayout.GONE);
        refill(1);
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        this.listener = listener;
    }

    /** Refills the columns from the given one on, after the column before it changed. */
    private void refill(int from) {
        if (provider == null) {
            return;
        }
        if (from <= 1) {
            show(1, columns.get(0).isEmpty() ? new ArrayList<>() : provider.linkageSecondData(wheels[0].getValue()));
        }
        if (from <= 2) {
            show(2, columns.get(1).isEmpty() ? new ArrayList<>() : provider.linkageThirdData(wheels[0].getValue(), wheels[1].getValue()));
        }
    }

    private void show(int column, List<?> items) {
        List<?> data = items == null ? new ArrayList<>() : items;
        columns.set(column, data);
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        NumberPicker wheel = wheels[column];
        // Displayed values must never be shorter than the range, so shrink the range first.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    private Object selected(int column) {
        List<?> data = columns.get(column);
        return data.isEmpty() || wheels[column].getVisibility() != LinearLayout.VISIBLE ? null : data.get(wheels[column].getValue());
    }
}
