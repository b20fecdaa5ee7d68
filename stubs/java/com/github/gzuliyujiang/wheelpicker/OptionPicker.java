// Stand-in for AndroidPicker's OptionPicker (not served by any registry here): a dialog with one
// wheel of options; its positive button reports the option shown.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker extends AlertDialog {
    private final NumberPicker wheel;
    private final List<Object> data = new ArrayList<>();
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setData();
        setView(wheel);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                int position = data.isEmpty() ? -1 : wheel.getValue();
                listener.onOptionPicked(position, position < 0 ? null : data.get(position));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> { });
    }

    public void setData(Object... items) {
        data.clear();
        data.addAll(Arrays.asList(items));
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        // Displayed values must never be shorter than the range, so shrink the range first.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }
}
