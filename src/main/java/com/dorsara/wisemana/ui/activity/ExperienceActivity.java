/*
 * Edits one work-experience entry on the template screen and returns it to the caller. onCreate
 * reads the entry index "i" and an optional JSON "data" extra, builds four required fields and
 * prefills them. Saving returns the fields with type 1, and deleting returns type 0. Both results
 * carry i, so the caller knows which entry changed.
 */
package com.dorsara.wisemana.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;

public class ExperienceActivity extends MyTemplateActivity {

    /**
     * Entry index from the caller. It is read before initDate, which checks it to decide whether
     * delete is shown.
     */
    Integer i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        i = getIntent().getIntExtra("i", -1);
        // Must run before the prefill, because it creates the dynamicUtil that setEditText uses.
        initDate();
        String data = getIntent().getStringExtra("data");
        JSONObject jsonObject = JSONObject.parseObject(data);
        // With no entry data the four fields stay empty. The keys read here match the keys written
        // on save.
        if (jsonObject != null) {
            dynamicUtil.setEditText("开始日期", jsonObject.getString("workStartDt"));
            dynamicUtil.setEditText("结束日期", jsonObject.getString("workEndDt"));
            dynamicUtil.setEditText("服务单位", jsonObject.getString("unit"));
            dynamicUtil.setEditText("岗位及职务", jsonObject.getString("position"));
        }
    }


    private void initDate() {
        title.setText("工作经历");
        right.setText("删除");
        // Only an existing entry (i is its position; -1 is a new one) can be deleted.
        if (i != -1) {
            right.setVisibility(View.VISIBLE);
        }
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("保存");

        TemplateWindow t = new TemplateWindow();
        // The item names are the same strings passed to setEditText and getEditText, so renaming
        // one here needs the same change in those calls.
        t.addItem(Item.builder().notice(true).name("开始日期").valueType(9).build())
                .addItem(Item.builder().notice(true).name("结束日期").valueType(9).build())
                .addItem(Item.builder().notice(true).name("服务单位").valueType(5).build())
                .addItem(Item.builder().notice(true).name("岗位及职务").valueType(5).build());

        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, t);

    }


    @OnClick({R.id.back, R.id.button1, R.id.right, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // The delete result carries only i and type 0, with no data.
                Intent intent = new Intent();
                intent.putExtra("i", i);
                intent.putExtra("type", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // When check fails, nothing is returned and the screen stays open.
                if (!dynamicUtil.check())
                    return;
                com.alibaba.fastjson2.JSONObject json = new com.alibaba.fastjson2.JSONObject();
                json.put("workStartDt", dynamicUtil.getEditText("开始日期"));
                json.put("workEndDt", dynamicUtil.getEditText("结束日期"));
                json.put("unit", dynamicUtil.getEditText("服务单位"));
                json.put("position", dynamicUtil.getEditText("岗位及职务"));

                Intent intent1 = new Intent();
                // The entry is encoded twice: the extra is a JSON object whose "data" value is
                // itself the JSON text of the fields, e.g. {"data":"{\"unit\":\"X\",...}"}.
                intent1.putExtra("data", com.alibaba.fastjson2.JSONObject.of("data", com.alibaba.fastjson2.JSONObject.toJSONString(json)).toString());
                intent1.putExtra("i", i);
                // Type 1 marks a save. With i of -1 the caller receives a new entry rather than an
                // edit.
                intent1.putExtra("type", 1);
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
        }
    }
}
