/*
 * Lets the user tick departments or people in an organisation tree loaded from the server, then
 * returns the ticked items to the caller. onCreate reads the caller's options from the "data"
 * extra and builds the adapter with them before the request is sent. The tree arrives later in a
 * Retrofit callback and replaces the adapter's list. The adapter holds the ticks, and button2
 * reads them back and finishes with RESULT_OK.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.OrganizationalStructureAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.httpService.UserHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择部门/人员：从组织架构树中勾选部门或人员，确定后以 {"dept":[...],"user":[...]} 的 JSON 放在 "data" 中返回。
 * 启动时的 "data" 为 {"selectDeptFlag","selectUserFlag","selectDept","selectUser","selectSingleFlag"}：两个 flag 决定部门、人员能否勾选，
 * 其后两者为已选的部门、人员，打开时预先勾选；selectSingleFlag 为 true 时人员只能选一人。
 */
public class DeptUserSelectActivity extends MyActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds both the tree rows and the selection state, so OnClick reads the result from here.
     */
    OrganizationalStructureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_dept_user_select);
        initDate();
    }

    private void initDate() {
        // getBooleanValue yields false for an absent key, so a caller that sends neither flag gets
        // a tree where nothing can be ticked.
        JSONObject data = JSONObject.parseObject(getIntent().getStringExtra("data"));
        boolean selectDept = data.getBooleanValue("selectDeptFlag");
        boolean selectUser = data.getBooleanValue("selectUserFlag");
        // The department title wins when both flags are true. For example, selectDeptFlag=false
        // and selectUserFlag=true shows the people title.
        title.setText(selectDept ? "选择部门" : "选择人员");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The preselected departments and people are passed as raw strings, so the adapter can
        // tick them once the tree arrives.
        adapter = new OrganizationalStructureAdapter(selectDept, selectUser, data.getString("selectDept"), data.getString("selectUser"));
        adapter.userIsSingle = data.getBooleanValue("selectSingleFlag");
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only Dept rows expand or collapse; a tap on any other row type does nothing
                // here.
                Object node = baseQuickAdapter.getData().get(position);
                if (node instanceof Dept) {
                    if (((Dept) node).isExpanded()) {
                        // collapseAndChild also folds the open sub-departments, so reopening the
                        // row shows only its first level.
                        adapter.collapseAndChild(position);
                    } else {
                        adapter.expand(position);
                    }
                }
            }
        });
        rvList.setAdapter(adapter);
        // The adapter is attached before the request, so the list is empty until the callback's
        // setList runs.
        RequestBase.create(UserHttpService.class).getDeptUserTree().enqueue(new Callback<RestResponse<List<Dept>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<Dept>>> call, Response<RestResponse<List<Dept>>> response) {
                // Retrofit gives a null body for a non-2xx reply, so that case shows the same
                // failure toast as a missing data list.
                RestResponse<List<Dept>> body = response.body();
                List<Dept> depts = body == null ? null : body.getData();
                if (depts == null) {
                    Toast("获取组织架构失败");
                    return;
                }
                // Every top-level department starts collapsed, so the list first shows only the
                // roots.
                for (Dept dept : depts) {
                    dept.setExpanded(false);
                }
                adapter.setList(depts);
            }

            @Override
            public void onFailure(Call<RestResponse<List<Dept>>> call, Throwable throwable) {
                Toast("获取组织架构失败");
            }
        });
    }

    @OnClick({R.id.back, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button2:
                Intent intent = new Intent();
                // parseArray turns the adapter's dept JSON text into an array, so "dept" goes out
                // as a nested array and not as an escaped string inside the result.
                intent.putExtra("data", JSONObject.of(
                        "dept", JSON.parseArray(adapter.getSelectDeptJSON()),
                        "user", adapter.getSelectUser()).toJSONString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
