/*
 * Shows an approval detail screen on the shared template layout. A form, rendered by DynamicUtil
 * from a TemplateWindow of items, includes an attachment item that loads an image into photoView
 * when tapped. Below it, a list of approval steps is shown through ApproveUserListAdapter.
 * onCreate sets the layout and then fills the views in initDate, and the back view closes the
 * screen.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.ApproveUserListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ApproveDetailActivity extends MyTemplateActivity {
    /**
     * These fields are declared in this class and filled by ApproveDetailActivity_ViewBinding.
     * Code here therefore reads them and not any inherited field of the same name.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.liucheng)
    QMUILinearLayout liucheng;
    @BindView(R.id.liucheng_list)
    RecyclerView rvList;
    @BindView(R.id.button1)
    QMUIRoundButton button1;
    @BindView(R.id.button2)
    QMUIRoundButton button2;
    @BindView(R.id.img)
    PhotoView photoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // getStringExtra returns null when the "data" extra is absent, so initDate may receive
        // null.
        Intent starter = getIntent();
        initDate(starter.getStringExtra("data"));
    }

    private void initDate(String data) {
        TemplateWindow templateWindow;
        title.setText("审批详情");
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        liucheng.setVisibility(View.VISIBLE);
        // photoView is made visible by the attachment item below and hidden again by a tap on
        // itself.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);

            }
        });
        // Every item uses valueType 0 except the attachment, which uses valueType 2 and carries
        // its own click listener. DynamicUtil.setTemplateViewAndData renders the items into
        // content.
        templateWindow = TemplateWindow.builder().rawData("会议主题").build()
                .addItem(Item.builder().name("姓名").value("赵小明").valueType(0).build())
                .addItem(Item.builder().name("所属部门").value("市场部").valueType(0).build())
                .addItem(Item.builder().name("申请日期").value("2022/09/09").valueType(0).build())
                .addItem(Item.builder().name("用章类型").value("公章").valueType(0).build())
                .addItem(Item.builder().name("用章类别").value("外部").valueType(0).build())
                .addItem(Item.builder().name("文件类别").value("此为文件类别").valueType(0).build())
                .addItem(Item.builder().name("事由").value("此为事由描述" +
                        "此为事由描述此为事由描述此为事由描述此为事由描述此为事由描述此为事由描述").valueType(0).build())
                .addItem(Item.builder().name("使用期限").value("借出").valueType(0).build())
                .addItem(Item.builder().name("上传用印文件(附件)").value("").valueType(2).onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拼接图片路径
                        String urlPath = RequestBase.baseUrl + "disk/" ;
                        // photoView is made visible before Glide loads the image from a path under
                        // RequestBase.baseUrl into it.
                        photoView.setVisibility(View.VISIBLE);
                        Glide.with((Context) mContext).load(urlPath).into(photoView);

                    }
                }).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);

        // The step list gets its adapter and layout manager before setList hands it the three
        // steps.
        lcadapter = new ApproveUserListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(lcadapter);
        List<ApproveUser> approveUsers = new ArrayList<>();
        // Each step carries a step name, a user, a time formatted by StringUtil.StringFormat, a
        // comment and a state. The state is 0 for the first step and 2 for the two later ones.
        approveUsers.add(
                ApproveUser.builder().approveName("发起申请").userName("张三").createDt(StringUtil.StringFormat("2022-09-09 09:09")).comment("提交").state(0).build()
        );
        approveUsers.add(
                ApproveUser.builder().approveName("部门经理").userName("李四").createDt(StringUtil.StringFormat("2022-09-09 09:09")).comment("同意").state(2).build()
        );
        approveUsers.add(
                ApproveUser.builder().approveName("总经理").userName("王五").createDt(StringUtil.StringFormat("2022-09-09 09:09")).comment("同意").state(2).build()
        );
        lcadapter.setList(approveUsers);
        lcadapter.notifyDataSetChanged();
    }

    /**
     * ApproveDetailActivity_ViewBinding routes clicks on these three ids here, and the back case
     * finishes the activity.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
