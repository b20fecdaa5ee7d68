/*
 * Lets the user pick one entry from JSON passed in the intent extra "data", filter the shown
 * entries by typed text, and return the chosen entry's JSON as the result. Entries come either
 * from a "dataMap" object, whose keys are shown, or from a "list" array, whose shown text is each
 * object's field named by "key". list holds the shown strings and data holds the matching entries
 * at the same positions. A click finds its entry by comparing the key field with the shown text.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.DataSelectAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DataSelectActivity extends MyTemplateActivity {

    DataSelectAdapter adapter;

    List<String> list = new ArrayList<>();
    JSONArray data = new JSONArray();
    /**
     * key names the field that gives the shown text and that clicks are matched against.
     */
    String key = "";
    /**
     * Choices are restricted only when both selectFlagKey and selectFlag are non-blank. An entry
     * then qualifies only if that field equals selectFlag.
     */
    String selectFlagKey = "";
    String selectFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        JSONObject jsonObject = JSONObject.parseObject(getIntent().getStringExtra("data"));
        key = jsonObject.getString("key");
        selectFlagKey = jsonObject.getString("selectFlagKey");
        selectFlag = jsonObject.getString("selectFlag");
        JSONObject dataMap = jsonObject.getJSONObject("dataMap");
        // With a map, each key becomes a shown string and each value goes into data at the same
        // position, in the map's iteration order.
        if (dataMap != null) {
            for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                list.add(entry.getKey());
                data.add(entry.getValue());
            }
        } else {
            // Without dataMap, the "list" array becomes data directly.
            data = jsonObject.getJSONArray("list");
            for (int i = 0; i < data.size(); i++) {
                JSONObject object = data.getJSONObject(i);
                list.add(object.getString(key));
            }
        }
        initData();
    }

    private void initData() {
        title.setText("数据选择");
        searchLayout.setVisibility(View.VISIBLE);
        beforelist.setVisibility(View.VISIBLE);
        beforelist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DataSelectAdapter(R.layout.item_data_select_item);
        beforelist.setAdapter(adapter);
        // The full list is shown until the user types.
        adapter.setList(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // Lookup goes by text rather than position, because filtering changes positions in
                // the adapter.
                String str = (String) baseQuickAdapter.getItem(i);
                for (int i1 = 0; i1 < data.size(); i1++) {
                    JSONObject jsonObject = data.getJSONObject(i1);
                    // Every entry is checked, so if several match, the last one's JSON ends up in
                    // the result. A match that fails the flag check shows a toast and returns, and
                    // the screen stays open.
                    if (jsonObject.getString(key).equals(str)) {
                        if (StringUtil.isNotBlank(selectFlagKey) && StringUtil.isNotBlank(selectFlag)) {
                            if (Objects.equals(jsonObject.getString(selectFlagKey), selectFlag)) {
                                intent.putExtra("data", JSON.toJSONString(jsonObject));
                            } else {
                                Toast("此条数据不可选");
                                return;
                            }
                        } else {
                            intent.putExtra("data", JSON.toJSONString(jsonObject));
                        }
                    }
                }
                // RESULT_OK is returned even when no entry matched. In that case the intent has no
                // "data" extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matching is a case-sensitive substring test. Empty text matches every entry and
                // restores the full list.
                List<String> l = new ArrayList<>();
                for (int i3 = 0; i3 < list.size(); i3++) {
                    if (list.get(i3).contains(charSequence)) {
                        l.add(list.get(i3));
                    }
                }
                adapter.setList(l);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * button2 is bound here too, but only back does anything.
     */
    @OnClick({R.id.back, R.id.button2})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
