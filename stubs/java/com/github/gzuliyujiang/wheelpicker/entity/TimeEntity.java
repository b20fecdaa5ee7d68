// Stand-in for AndroidPicker's TimeEntity (not served by any registry here): a time of day used as
// a picker's default.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

import lombok.Data;

@Data
public class TimeEntity {
    private int hour;
    private int minute;
    private int second;

    public static TimeEntity target(int hour, int minute, int second) {
        TimeEntity entity = new TimeEntity();
        entity.hour = hour;
        entity.minute = minute;
        entity.second = second;
        return entity;
    }

    public static TimeEntity now() {
        Calendar c = Calendar.getInstance();
        return target(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }
}
