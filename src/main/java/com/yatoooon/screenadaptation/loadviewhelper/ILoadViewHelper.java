/*
 * Declares five void operations applied to a View and one that maps an int to an int;
 * implementations supply all behavior.
 */
package com.yatoooon.screenadaptation.loadviewhelper;

import android.view.View;

/*
    加载View的辅助接口
 */
public interface ILoadViewHelper {
    void loadWidthHeightFont(View view);

    void loadPadding(View view);

    void loadLayoutMargin(View view);

    void loadMinWidthAndHeight(View view);

    void loadMaxWidthAndHeight(View view);

    int loadCustomAttrValue(int value);


}
