/*
 * Shows a three-field password form and, on a button press, posts the old and new passwords to
 * user/updatePass. Nothing is sent unless the form check passes and both new-password fields
 * match. tipDialog stays up while the request runs and is dismissed on every outcome. Code 200
 * closes the screen; any other code shows the server's message.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends MyTemplateActivity {

    /**
     * Reused on each press; both of its keys are overwritten every time, and no other key is ever
     * added.
     */
    JSONObject insertObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("修改密码");
        content.setVisibility(View.VISIBLE);
        // Only button2 is made visible here, though OnClick handles button1 the same way.
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        TemplateWindow templateWindow = TemplateWindow.builder().build();
        templateWindow.addItem(Item.builder().name("旧密码").valueType(5).notice(true).build())
                .addItem(Item.builder().name("新密码").valueType(5).notice(true).build())
                .addItem(Item.builder().name("重复新密码").valueType(5).notice(true).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:{
                // A failed dynamicUtil.check() ends the press before any comparison or request.
                if (!dynamicUtil.check()){
                    return;
                }
                // The comparison is exact, so "abc" and "abc " count as different passwords.
                if (!dynamicUtil.getEditText("新密码").equals(dynamicUtil.getEditText("重复新密码"))){
                    Toast("两次密码不一致");
                    return;
                }
                // The dialog is shown only after validation, and both callbacks below dismiss it.
                tipDialog.show();
                insertObject.put("oriPassword",dynamicUtil.getEditText("旧密码"));
                insertObject.put("newPassword",dynamicUtil.getEditText("新密码"));
                RequestBase.create().post("user/updatePass",insertObject).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        tipDialog.dismiss();
                        if (response.body() == null) {
                            Toast("提交失败");
                            return;
                        }
                        // getIntValue gives 0 when code is absent, so such a body is treated as a
                        // failure and its message is shown.
                        if (response.body().getIntValue("code")==200) {
                            Toast("操作成功");
                            finish();
                        }else{
                            Toast(response.body().getString("message"));
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // A network failure shows the same text as a response with no body.
                        tipDialog.dismiss();
                        Toast("提交失败");
                    }
                });
            }
            break;
        }
    }
}
