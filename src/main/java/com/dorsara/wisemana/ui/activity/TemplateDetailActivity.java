/*
 * Shows a template document built from JSON intent extras and lets the user submit it through up
 * to two configurable action buttons. onCreate turns each extra into one section: the main form,
 * the lists shown before and after it, the approver list and the button settings. DynamicUtil
 * renders the main form, and the instance it returns is kept to validate the form and read its
 * entries later. A tap on either action button validates the form, fills that button's base
 * request object with the entered values and posts it to that button's URL. The screen closes when
 * the response code is 200, and the views it fills are inherited from MyTemplateActivity.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.ApproveUserListAdapter;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.List;
import java.util.Map;

import lombok.Data;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//模板制单：详情
public class TemplateDetailActivity extends MyTemplateActivity {

    /**
     * Parsed in initButton and left null when the button extra is missing or empty; OnClick reads
     * its URLs, base bodies and key maps.
     */
    ButtonSetting button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // Appending "" always yields a String, so a missing title extra is displayed as the text
        // null.
        title.setText(getIntent().getStringExtra("title")+"");
        // initContent must run here because it assigns dynamicUtil, which OnClick uses to validate
        // and read the form.
        initContent(getIntent().getStringExtra("data"));
        initBeginList(getIntent().getStringExtra("beginListData"));
        initAfterList(getIntent().getStringExtra("afterListData"));
        initList(getIntent().getStringExtra("listdata"));
        initButton(getIntent().getStringExtra("button"));
    }


    private void initBeginList(String data) {
        beforelist.setVisibility(View.VISIBLE);
        beforelist.setLayoutManager(new LinearLayoutManager(TemplateDetailActivity.this));
        beforeadapter=new TemplateListAdapter();
        beforelist.setAdapter(beforeadapter);
        // The JSON array becomes TemplateWindow rows for the before list; initAfterList repeats
        // the same steps for the after list with its own adapter.
        List<TemplateWindow> list= JSON.parseArray(data,TemplateWindow.class);
        beforeadapter.setList(list);
    }

    private void initAfterList(String data) {
        afterlist.setVisibility(View.VISIBLE);
        afterlist.setLayoutManager(new LinearLayoutManager(TemplateDetailActivity.this));
        afteradapter=new TemplateListAdapter();
        afterlist.setAdapter(afteradapter);
        List<TemplateWindow> list= JSON.parseArray(data,TemplateWindow.class);
        afteradapter.setList(list);
    }



    private void initContent(String data) {
        content.setVisibility(View.VISIBLE);
        TemplateWindow templateWindow=JSONObject.parseObject(data,TemplateWindow.class);
        // DynamicUtil builds the form views inside content from the parsed template and returns
        // the instance later used for check() and getEditText.
        dynamicUtil=DynamicUtil.setTemplateViewAndData(content,templateWindow);
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo viewer hides it again, so it acts as a dismissible overlay.
                photoView.setVisibility(View.GONE);
            }
        });
    }



    private void initList(String listdata) {
        // The approver section stays hidden unless listdata is non-null and non-empty; only then
        // is it parsed and shown.
        if(listdata!=null&&!listdata.equals("")){
            List<ApproveUser> data= JSON.parseArray(listdata,ApproveUser.class);
            liucheng.setVisibility(View.VISIBLE);
            lcadapter=new ApproveUserListAdapter();
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            rvList.setAdapter(lcadapter);
            lcadapter.setList(data);
            lcadapter.notifyDataSetChanged();
        }
    }


    private void initButton(String buttondata) {
        if(buttondata!=null&&!buttondata.equals("")){
            // ButtonSetting pairs its fields by suffix: name, url, kv and base ending in 1
            // configure button1, and those ending in 2 configure button2.
            button=JSON.parseObject(buttondata,ButtonSetting.class);
            // A button is shown only when its name is non-blank, so a setting with just name1
            // yields a single visible action.
            if(StringUtil.isNotBlank(button.getName1())){
                button1.setText(button.getName1());
                button1.setVisibility(View.VISIBLE);
            }
            if(StringUtil.isNotBlank(button.getName2())){
                button2.setText(button.getName2());
                button2.setVisibility(View.VISIBLE);
            }
        }

    }


    @OnClick({R.id.back,R.id.button1,R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // When the form fails validation, nothing is sent and no dialog opens.
                if (!dynamicUtil.check()) return;

                tipDialog.show();

                // The chosen button's base object is the request body; entered values are put
                // straight into that JSONObject held by button.
                JSONObject temp = (v.getId()==R.id.button1?button.base1:button.base2);

                Map<String, Object> map = v.getId()==R.id.button1?button.getKv1():button.getKv2();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Each kv entry maps a body key to a form field name: with kv1
                    // {"remark":"f1"}, the text of field f1 is stored under remark. Entries whose
                    // value is not a String are skipped.
                    if (entry.getValue() instanceof String) {
                        temp.put(entry.getKey(), dynamicUtil.getEditText(entry.getValue().toString()));
                    }
                }
                RequestBase.create().post(v.getId() == R.id.button1 ? button.getUrl1() : button.getUrl2(), temp).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Success needs a body whose code is exactly 200; comparing from
                        // Integer.valueOf(200) makes a missing code count as failure instead of
                        // throwing.
                        if (body != null && Integer.valueOf(200).equals(body.getInteger("code"))) {
                            Toast("提交成功");
                            tipDialog.dismiss();
                            finish();
                        } else {
                            // On failure the dialog closes but the screen stays open, showing the
                            // server's message when a body exists and the generic failure toast
                            // otherwise.
                            Toast(body != null ? body.getString("message") : "提交失败");
                            tipDialog.dismiss();
                        }
                    }
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // Network or conversion errors also dismiss the dialog and show the
                        // failure toast.
                        tipDialog.dismiss();
                        Toast("提交失败");
                    }
                });
                break;
        }
    }

    /**
     * 应该显示的按钮设置
     */
    @Data
    public static class ButtonSetting{
        /**按钮名称*/
        String name1;
        /**按钮接口地址*/
        String url1;
        /**请求key-value*/
        JSONObject kv1;
        /**请求key-value*/
        JSONObject base1;
        /**按钮名称*/
        String name2;
        /**按钮接口地址*/
        String url2;
        /**请求key-value*/
        JSONObject kv2;
        /**请求key-value*/
        JSONObject base2;
    }


}
