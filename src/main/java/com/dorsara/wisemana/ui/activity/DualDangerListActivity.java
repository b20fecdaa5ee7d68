/*
 * Lists reported hazards from the "danger" source as paged template cards, with no filter and no
 * item action. The mapper turns each DualDangerBo into a card with the vehicle, the hazard text
 * and a status tag. PageInfo fetches the pages through swipeLayout into the adapter.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.bo.DualDangerBo;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;

/**
 * 双预防隐患清单：上报的隐患分页列表，显示车辆、当事人、隐患内容及办理状态。
 */
public class DualDangerListActivity extends MyTemplateActivity {

    /**
     * A null query supplier means each request carries no filter. This screen never shows the
     * search layout.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "danger", DualDangerBo.class, null, danger -> {
        TemplateWindow window = TemplateWindow.builder()
                .title(danger.getDriverName() + "的隐患")
                .time(danger.getCreateDt())
                .rawData(danger)
                .build();
        window.addItem(Item.builder().name("车牌号").value(danger.getCarNumber()).valueType(0).build())
                .addItem(Item.builder().name("隐患内容").value(danger.getDangerItems()).valueType(0).build());
        // The status tag is derived from getDangerState by ProjectUtil.setStatusTag and written
        // onto the same window.
        ProjectUtil.setStatusTag(window, danger.getDangerState());
        return window;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("双预防隐患清单");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        // No item click listener is set, so tapping a card does nothing.
        adapter = new TemplateListAdapter();
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        // The first page loads as soon as the screen opens; later pages come through PageInfo and
        // swipeLayout.
        pageinfo.flushPage();
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
