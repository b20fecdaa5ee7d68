// Part of the AndroidPicker stand-in (not served by any registry here): builds the NumberPicker
// columns of the wheel layouts and keeps a column's value inside its range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

final class Wheels {

    private Wheels() {
    }

    static NumberPicker add(LinearLayout parent, int min, int max, boolean twoDigits) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (twoDigits) {
            wheel.setFormatter(v -> String.format(Locale.ROOT, "%02d", v));
        }
        bound(wheel, min, max);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets the range and pulls the current value into it. */
    static void bound(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setMinValue(min);
        set(wheel, value);
    }

    /** Sets the value, clamped (NumberPicker would wrap it). */
    static void set(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
    }
}
