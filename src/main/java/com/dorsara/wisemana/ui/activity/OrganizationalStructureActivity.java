/*
 * Shows the department and user tree as an expandable list. The tree is fetched once from
 * UserHttpService.getDeptUserTree, every department starts collapsed, and tapping a department row
 * toggles it. The back button closes the screen.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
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

public class OrganizationalStructureActivity extends MyActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * This shared button id is bound only so it can be hidden.
     */
    @BindView(R.id.button2)
    QMUIRoundButton button;

    OrganizationalStructureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_organizational_structure);
        initTorBar();
        initAdapter();
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    public void initTorBar() {
        title.setText("组织架构");
    }

    private void initAdapter() {
        button.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's arguments are fixed for this read-only view.
        adapter = new OrganizationalStructureAdapter(false, false, null, null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only Dept rows toggle; taps on any other node type are ignored.
                Object baseNode = adapter.getData().get(position);
                if (baseNode instanceof Dept) {
                    boolean isExpanded = ((Dept) baseNode).isExpanded();
                    if (isExpanded) {
                        // Collapsing also closes nested children, so reopening a department shows
                        // it one level deep. The outer adapter field is used because the lambda
                        // parameter shadows it.
                        OrganizationalStructureActivity.this.adapter.collapseAndChild(position);
                    } else {
                        OrganizationalStructureActivity.this.adapter.expand(position);
                    }
                }
            }
        });
        rvList.setAdapter(adapter);
        RequestBase.create(UserHttpService.class).getDeptUserTree().enqueue(new Callback<RestResponse<List<Dept>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<Dept>>> call, Response<RestResponse<List<Dept>>> response) {
                // A missing body or null data leaves the list empty. onFailure handles only network errors
                // and shows nothing.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                List<Dept> baseNodeList = response.body().getData();
                for (Dept dept: baseNodeList) {
                    // Every top-level department is forced collapsed, whatever state came back
                    // from the server.
                    dept.setExpanded(false);
                }
                // setList replaces any data already in the adapter.
                adapter.setList(baseNodeList);
            }

            @Override
            public void onFailure(Call<RestResponse<List<Dept>>> call, Throwable throwable) {

            }
        });
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back id is registered for clicks, so there is a single case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
