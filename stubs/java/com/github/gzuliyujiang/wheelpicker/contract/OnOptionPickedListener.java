// Stand-in for AndroidPicker's OnOptionPickedListener (not served by any registry here): told the
// option confirmed in an OptionPicker (position -1 and a null item when there was none).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
