// Stand-in for AndroidPicker's DatimeEntity (not served by any registry here): a date plus a time of
// day, used as a DatimePicker's range bounds and default.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

import lombok.Data;

@Data
public class DatimeEntity {
    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.today();
        entity.time = TimeEntity.now();
        return entity;
    }

    /** This moment moved by the given number of years (negative for the past). */
    public static DatimeEntity yearOnFuture(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.target(c);
        entity.time = TimeEntity.target(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        return entity;
    }
}
