// Stand-in for AndroidPicker's DateEntity (not served by any registry here): a calendar date with
// 1-based month, used as a picker's range bounds and default.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

import lombok.Data;

@Data
public class DateEntity {
    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    static DateEntity target(Calendar calendar) {
        return target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static DateEntity today() {
        return target(Calendar.getInstance());
    }
}
