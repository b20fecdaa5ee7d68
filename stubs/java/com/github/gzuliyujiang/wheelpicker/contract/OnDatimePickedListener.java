// Stand-in for AndroidPicker's OnDatimePickedListener (not served by any registry here): told the
// date and time confirmed in a DatimePicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
