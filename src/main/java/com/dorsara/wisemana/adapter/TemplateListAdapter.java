/*
 * Renders each TemplateWindow into the layout_window_detail container and leaves all row building
 * to DynamicUtil.setData; LoadMoreModule adds paged loading.
 */
package com.dorsara.wisemana.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;

/**
 * 模板列表：每一项是一个 TemplateWindow，由 DynamicUtil 画成标题加各行
 */
public class TemplateListAdapter extends BaseQuickAdapter<TemplateWindow, BaseViewHolder> implements LoadMoreModule {

    public TemplateListAdapter() {
        super(R.layout.layout_window_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateWindow item) {
        // 复用的项可能隐藏过标题栏，先恢复再由 setData 决定
        helper.getView(R.id.title_layout).setVisibility(View.VISIBLE);
        // Runs after the title bar has been made visible, so any hiding that setData does wins for
        // this item.
        DynamicUtil.setData((LinearLayout) helper.getView(R.id.win_bg), item);
    }
}
