/*
 * Shows a searchable, pull-to-refresh list of DetailListBo records and opens PicturesActivity for
 * the tapped record. PageInfo ties the list together. It receives nextPageListener, the
 * SwipeRefreshLayout and the adapter, and the listener's NextPage sends each page request with the
 * current search text, handing the result back through loadSuccess or loadFail. A reload is
 * requested on every onStart and whenever the keyboard's search action fires, so pageInfo must
 * exist first; onCreate builds it in initAdapter before onStart can run.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.LicensingAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.DetailListBo;
import com.dorsara.wisemana.httpService.PlateApplyDetailHttpService;
import com.dorsara.wisemana.utils.PageInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicturesListActivity extends MyActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.search)
    EditText search;

    LicensingAdapter       adapter;
    PageInfo<DetailListBo> pageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_pictures_list);
        initTorBar();
        initAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from PicturesActivity, so the list is reloaded
        // each time the screen becomes visible again.
        swipeLayout.setRefreshing(true);
        pageInfo.flushPage();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    public void initTorBar() {
        title.setText("拍照等待列表");
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LicensingAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is cast to DetailListBo, and only its id travels to
                // PicturesActivity, under the extra key "id".
                DetailListBo data = (DetailListBo) adapter.getItem(position);
                Intent intent = new Intent(PicturesListActivity.this, PicturesActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);
        // nextPageListener is an instance field initialised when the activity object is
        // constructed, so it is already non-null here.
        pageInfo = new PageInfo<>(this.nextPageListener, swipeLayout, adapter);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pageInfo.flushPage();
                }
                // Every editor action is reported as handled, but only IME_ACTION_SEARCH triggers
                // a reload.
                return true;
            }
        });
    }


    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer pageStart, Integer pageSize) {
            // The search text is read each time a page is requested, so a reload or a later page
            // uses whatever is in the box at that moment; pageStart and pageSize are passed
            // through unchanged.
            Call<List<DetailListBo>> call = RequestBase.create(PlateApplyDetailHttpService.class).queryApplyDetailList(pageStart, pageSize, 3, search.getText().toString());
            call.enqueue(new Callback<List<DetailListBo>>() {
                @Override
                public void onResponse(Call<List<DetailListBo>> call, Response<List<DetailListBo>> response) {
                    pageInfo.loadSuccess(response.body());
                }

                @Override
                public void onFailure(Call<List<DetailListBo>> call, Throwable t) {
                    pageInfo.loadFail();
                }
            });
        }
    };


}
