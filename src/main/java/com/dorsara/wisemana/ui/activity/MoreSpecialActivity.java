/*
 * Shows "更多专题" as a two-column grid of special subjects, and tapping one opens FileListActivity
 * with the subject's name under "type" and its id under "id". Data flows through PageInfo: the
 * listener handed to it sends the request, and the Retrofit callback returns the result to
 * pageinfo through loadSuccess or loadFail. The views are injected by the binding before initDate
 * uses them, and pageinfo must be assigned before any response arrives, since both callback paths
 * read it.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.MoreSpecialListAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.SpecialSubject;
import com.dorsara.wisemana.httpService.HomeHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.PageInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//更多专题
public class MoreSpecialActivity extends MyActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    MoreSpecialListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_more_special);
        initDate();
    }

    private void initDate() {
        title.setText("更多专题");
        // Two columns, so items are laid out in pairs per row.
        detailList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MoreSpecialListAdapter(R.layout.item_special_data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Items come from pageinfo, which is typed for SpecialSubject and is filled only
                // with SpecialSubject lists, which is what makes this cast hold.
                SpecialSubject bean = (SpecialSubject) adapter.getItem(position);
                Intent intent = new Intent(MoreSpecialActivity.this, FileListActivity.class);
                intent.putExtra("type", bean.getName());
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);

        pageinfo.flushPage();
    }

    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            // Both paging arguments are ignored and the parent id is fixed at 0, so every page
            // request asks for the same top-level subject list.
            RequestBase.create(HomeHttpService.class).queryCustomByParentId(0).enqueue(call);
        }
    };
    /**
     * Declared with the raw Callback type so it can be passed to enqueue, while the anonymous
     * class keeps the full response type for its methods.
     */
    Callback call = new Callback<RestResponse<List<SpecialSubject>>>() {
        @Override
        public void onResponse(Call<RestResponse<List<SpecialSubject>>> call, Response<RestResponse<List<SpecialSubject>>> response) {
            // A response with no body, such as an HTTP error, makes body() null here, and is
            // reported as a failed load.
            if (response.body() == null) {
                pageinfo.loadFail();
                return;
            }
            // getData is handed on as it is; whether an empty or null list counts as the last page
            // is left to PageInfo.
            pageinfo.loadSuccess(response.body().getData());
        }

        @Override
        public void onFailure(Call<RestResponse<List<SpecialSubject>>> call, Throwable t) {
            // Reached for transport errors such as no network, which takes the same failure path
            // as an empty body.
            pageinfo.loadFail();
        }
    };
    /**
     * Assigned in initDate; both callback methods dereference it.
     */
    PageInfo<SpecialSubject> pageinfo;

    @OnClick(R.id.back)
    public void OnClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
