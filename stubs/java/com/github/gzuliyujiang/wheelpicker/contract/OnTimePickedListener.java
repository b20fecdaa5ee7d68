// Stand-in for AndroidPicker's OnTimePickedListener (not served by any registry here): told the
// time confirmed in a TimePicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
