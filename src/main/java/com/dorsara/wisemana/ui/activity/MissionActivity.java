/*
 * Shows a list screen titled "宣教学习" on the shared template layout, where tapping a row opens
 * FileDetailActivity with that row's item serialized to JSON under the "data" extra. onCreate sets
 * the layout before initDate, which then uses the inherited title, list and swipe views. Paging is
 * delegated to a PageInfo built from the list's adapter, its swipe layout and this class's
 * next-page listener. The back view closes the screen.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.utils.PageInfo;

public class MissionActivity extends MyTemplateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("宣教学习");
        // A vertical linear list, one item per row.
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(MissionActivity.this, FileDetailActivity.class);
                // The adapter here is the callback's parameter, which shadows the activity field,
                // and its item is sent whole as a JSON string for the detail screen to read.
                intent.putExtra("data", JSONObject.toJSONString(adapter.getItem(position)));
                startActivity(intent);
            }
        });
        detailList.setAdapter(adapter);
        // nextPageListener is a field initializer, so it is already set when onCreate reaches this
        // point and PageInfo never receives null.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);

        pageinfo.flushPage();
    }

    // No request is made when the next page is asked for
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
        }
    };

    @OnClick(R.id.back)
    public void OnClick(View view) {
        // Only the back id is routed here by the binding; any other view falls through with no
        // action.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
