// Stand-in for AndroidPicker's OnLinkagePickedListener (not served by any registry here): told the
// items confirmed in a LinkagePicker's three columns (null for an empty or hidden column).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
