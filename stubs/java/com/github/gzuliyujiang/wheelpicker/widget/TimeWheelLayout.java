// Stand-in for AndroidPicker's TimeWheelLayout (not served by any registry here): hour, minute and
// second columns.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker second;

    public TimeWheelLayout(Context context) {
        super(context);
        // The real TimeWheelLayout has time modes that can hide the seconds column or use a
        // 12-hour clock; here the three 24-hour columns always show.
        setOrientation(HORIZONTAL);
        hour = Wheels.add(this, 0, 23, true);
        minute = Wheels.add(this, 0, 59, true);
        second = Wheels.add(this, 0, 59, true);
        setDefaultValue(TimeEntity.now());
    }

    public void setDefaultValue(TimeEntity time) {
        Wheels.set(hour, time.getHour());
        Wheels.set(minute, time.getMinute());
        Wheels.set(second, time.getSecond());
    }

    public int getSelectedHour() {
        return hour.getValue();
    }

    public int getSelectedMinute() {
        return minute.getValue();
    }

    public int getSelectedSecond() {
        return second.getValue();
    }
}
