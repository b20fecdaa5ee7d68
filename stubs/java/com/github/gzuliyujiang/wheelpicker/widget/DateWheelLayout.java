// Stand-in for AndroidPicker's DateWheelLayout (not served by any registry here): year, month and
// day columns kept inside a range, days following the month's length.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        year = Wheels.add(this, start.getYear(), end.getYear(), false);
        month = Wheels.add(this, 1, 12, true);
        day = Wheels.add(this, 1, 31, true);
        NumberPicker.OnValueChangeListener follow = (picker, oldValue, newValue) -> refresh();
        year.setOnValueChangedListener(follow);
        month.setOnValueChangedListener(follow);
        setRange(start, end, DateEntity.today());
    }

    /** Limits the columns to start..end and shows the default (start when null, clamped). */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        DateEntity value = defaultValue == null ? start : defaultValue;
        Wheels.bound(year, start.getYear(), end.getYear());
        Wheels.set(year, value.getYear());
        refresh();
        Wheels.set(month, value.getMonth());
        refresh();
        Wheels.set(day, value.getDay());
    }

    private void refresh() {
        int y = year.getValue();
        Wheels.bound(month, y == start.getYear() ? start.getMonth() : 1, y == end.getYear() ? end.getMonth() : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean first = y == start.getYear() && m == start.getMonth();
        boolean last = y == end.getYear() && m == end.getMonth();
        Wheels.bound(day, first ? start.getDay() : 1, last ? Math.min(end.getDay(), length) : length);
    }

    public int getSelectedYear() {
        return year.getValue();
    }

    public int getSelectedMonth() {
        return month.getValue();
    }

    public int getSelectedDay() {
        return day.getValue();
    }
}
