/*
 * Lists files in a two-column grid for a category named by the "type" extra, which is also the
 * title, or for a subject given by a non-zero "id" extra. PageInfo drives loading by calling
 * NextPage with a page number and size; NextPage sends the matching HomeHttpService request, and
 * the shared callbacks report the result back through loadSuccess or loadFail. Tapping an item
 * opens FileDetailActivity with the whole loaded list and the tapped index. Tapping an item's star
 * adds or removes a favourite on the server and changes the local flag only when the reply code is
 * 200.
 */
package com.dorsara.wisemana.ui.activity;

import android.annotation.SuppressLint;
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

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.RecommendListAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.httpService.HomeHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.PageInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class FileListActivity extends MyActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    RecommendListAdapter adapter;
    String type = "";
    /**
     * Subject id; 0 means no subject request is made.
     */
    Integer id = 0;
    PageInfo<FileStructure> pageinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_file_list);
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id", 0);
        initDate();
    }

    private void initDate() {
        title.setText(type);
        // Two columns per row.
        detailList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RecommendListAdapter(R.layout.item_home_data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole loaded list is passed, not just the tapped item, so the detail screen
                // can swipe through all of them starting at position.
                List<?> datas = adapter.getData();
                FileStructure data = (FileStructure) adapter.getItem(position);
                Intent intent = new Intent(FileListActivity.this, FileDetailActivity.class);
                intent.putExtra("data", JSONObject.toJSONString(datas));
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // The star must be registered here for its taps to reach the child click listener instead
        // of counting as an item click.
        adapter.addChildClickViewIds(R.id.star);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                FileStructure data = (FileStructure) adapter.getItem(position);
                // isStore 0 means the file is not yet a favourite, so the tap adds it; any other
                // value removes it.
                if (data.getIsStore() == 0) {
                    RequestBase.create(HomeHttpService.class).collect(data.getId(), null).enqueue(new Callback<RestResponse<Integer>>() {
                        @Override
                        public void onResponse(Call<RestResponse<Integer>> call, Response<RestResponse<Integer>> response) {
                            // The local flag changes only for a non-null body with code 200; other
                            // codes show nothing, and only a transport failure shows the failure
                            // toast.
                            if (response.body() != null && response.body().getCode() == 200) {
                                data.setIsStore(1);
                                // Puts the updated item back at its position and redraws the list
                                // so the star shows the new state.
                                adapter.setData(position, data);
                                adapter.notifyDataSetChanged();
                                Toast("收藏成功");

                            }
                        }

                        @Override
                        public void onFailure(Call<RestResponse<Integer>> call, Throwable t) {
                            Toast("收藏失败");

                        }
                    });
                } else {
                    RequestBase.create(HomeHttpService.class).uncollect(data.getId()).enqueue(new Callback<RestResponse<Integer>>() {
                        @Override
                        public void onResponse(Call<RestResponse<Integer>> call, Response<RestResponse<Integer>> response) {
                            if (response.body() != null && response.body().getCode() == 200) {
                                data.setIsStore(0);
                                adapter.setData(position, data);
                                adapter.notifyDataSetChanged();
                                Toast("取消收藏成功");

                            }
                        }

                        @Override
                        public void onFailure(Call<RestResponse<Integer>> call, Throwable t) {
                            Toast("取消收藏失败");

                        }
                    });
                }
            }
        });
        detailList.setAdapter(adapter);
        // pageinfo must be assigned before flushPage, because the request callbacks report their
        // results through it.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer pageNum, Integer pageSize) {
            // The request is chosen by the exact title string; "优质推荐" is the only case that
            // ignores the page number and uses call2, because its reply is a plain list, not a
            // page.
            switch (type) {
                case "新品速递":
                    RequestBase.create(HomeHttpService.class).lastFiles(null, pageNum, pageSize).enqueue(call);
                    break;
                case "优质推荐":
                    RequestBase.create(HomeHttpService.class).recommendFiles(pageSize).enqueue(call2);
                    break;
                case "获奖作品":
                    RequestBase.create(HomeHttpService.class).awardedFiles(null, pageNum, pageSize).enqueue(call);
                    break;
                case "精品专区":
                    RequestBase.create(HomeHttpService.class).boutiqueFiles(null, pageNum, pageSize).enqueue(call);
                    break;
                case "热门展播":
                    RequestBase.create(HomeHttpService.class).popularFiles(null, pageNum, pageSize).enqueue(call);
                    break;
            }
            // This check runs independently of the switch, so a non-zero id sends the subject
            // request through the same paged callback.
            if (id != 0) {
                RequestBase.create(HomeHttpService.class).specialSubjectFiles(pageNum, pageSize, id).enqueue(call);
            }
        }
    };

    /**
     * Raw Callback so it can be passed to each paged request; a null body, as Retrofit gives for
     * non-2xx replies, counts as a failed load, and otherwise the list inside the page wrapper is
     * handed to pageinfo.
     */
    Callback call = new Callback<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>>() {
        @Override
        public void onResponse(Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>> call, Response<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>> response) {
            if (response.body() == null) {
                pageinfo.loadFail();
                return;
            }
            pageinfo.loadSuccess(response.body().getData().getList());
        }

        @Override
        public void onFailure(Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>> call, Throwable t) {
            pageinfo.loadFail();
        }
    };
     /**
      * Handles the recommendation reply, whose data is the list itself, and passes it straight to
      * pageinfo.
      */
     Callback call2 = new Callback<RestResponse<List<FileStructure>>>() {
        @Override
        public void onResponse(Call<RestResponse<List<FileStructure>>> call, Response<RestResponse<List<FileStructure>>> response) {
            pageinfo.loadSuccess(response.body().getData());
        }

        @Override
        public void onFailure(Call<RestResponse<List<FileStructure>>> call, Throwable t) {
            pageinfo.loadFail();
        }
    };
}
