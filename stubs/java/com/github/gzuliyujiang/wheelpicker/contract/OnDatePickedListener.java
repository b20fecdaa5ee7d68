// Stand-in for AndroidPicker's OnDatePickedListener (not served by any registry here): told the
// date confirmed in a DatePicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
