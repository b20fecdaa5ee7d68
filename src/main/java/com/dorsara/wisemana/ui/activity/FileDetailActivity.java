/*
 * Shows a list of files as swipeable pages. initDate parses the JSON array in the "data" extra and
 * reads the start "position", and initTabs, which needs that list, then adds one
 * FileDetailFragment per item and moves the pager to that position. For three items and position
 * 1, the fragments receive indexes 1/3, 2/3 and 3/3, and the second page is shown first.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.FileFragmentPagerAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.ui.fragment.FileDetailFragment;

import java.util.List;

public class FileDetailActivity extends MyActivity {
    @BindView(R.id.pager)
    ViewPager2 mViewPager;
    FileFragmentPagerAdapter fragmentPagerAdapter;
    List<FileStructure> datas;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_file_detail);
        initDate();
        initTabs();

    }

    private void initTabs() {
        fragmentPagerAdapter = new FileFragmentPagerAdapter(this);
        mViewPager.setAdapter(fragmentPagerAdapter);
        for (int i = 0; i < datas.size(); i++) {
            // Each fragment gets its item re-serialised as JSON, a 1-based index and the total
            // count.
            fragmentPagerAdapter.addFragment(FileDetailFragment.newInstance(JSONObject.toJSONString(datas.get(i)), i + 1, datas.size()));
        }
        // The pager is positioned only after all fragments are added, so the requested page
        // already exists.
        mViewPager.setCurrentItem(position);
    }

    private void initDate() {
        datas = JSON.parseArray(getIntent().getStringExtra("data"), FileStructure.class);
        position = getIntent().getIntExtra("position", 0);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
