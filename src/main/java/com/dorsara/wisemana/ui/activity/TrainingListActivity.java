/*
 * Shows the items attached to one record as a two-column grid and opens StudyActivity for the
 * tapped item. The type extra picks one of two parallel setups. Type 2 shows an entry
 * application's courseware files, and any other value shows a station application's users. Each
 * setup has its own adapter and PageInfo pager. The shared nextPageListener posts the matching
 * querySingle request by id and hands the result to that pager, and onResume asks the existing
 * pager to flush.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.CoursewareUserListAdapter;
import com.dorsara.wisemana.adapter.ManageStationUserListAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.CoursewareUser;
import com.dorsara.wisemana.bean.EntryApply;
import com.dorsara.wisemana.bean.ManageStationUser;
import com.dorsara.wisemana.bean.bo.ManageStationApplyBo;
import com.dorsara.wisemana.utils.PageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//培训-课件
public class TrainingListActivity extends MyActivity {

    CoursewareUserListAdapter adapter;
    ManageStationUserListAdapter adapter2;
    PageInfo<CoursewareUser> pageinfo;
    PageInfo<ManageStationUser> pageinfo2;

    /**
     * id selects the record to query, jobId is only forwarded to StudyActivity, and type picks the
     * branch. Missing extras give 0, 0 and -1, and -1 takes the non-2 branch.
     */
    Integer id;
    Integer jobId;
    Integer type;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        swipeLayout.setVisibility(View.VISIBLE);

        id=getIntent().getIntExtra("id",0);
        jobId=getIntent().getIntExtra("jobId",0);
        type=getIntent().getIntExtra("type",-1);
        initDate();
    }

    private void initDate() {
        title.setText("学习课件");
        // Only one adapter and pager pair is built, so exactly one of pageinfo and pageinfo2 is
        // non-null afterwards.
        if(type==2){
            detailList.setLayoutManager(new GridLayoutManager(TrainingListActivity.this,2));
            adapter=new CoursewareUserListAdapter(R.layout.item_course_data);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent=new Intent(TrainingListActivity.this, StudyActivity.class);
                    // The tapped item is sent as a JSON string, together with type and jobId.
                    intent.putExtra("data",JSONObject.toJSONString(adapter.getItem(position))).putExtra("type",type).putExtra("jobId",jobId);
                    startActivity(intent);
                }
            });
            detailList.setAdapter(adapter);
            // nextPageListener is already non-null here because field initializers run before
            // onCreate.
            pageinfo=new PageInfo<CoursewareUser>(nextPageListener,swipeLayout,adapter);
        }else{
            detailList.setLayoutManager(new GridLayoutManager(TrainingListActivity.this,2));
            adapter2=new ManageStationUserListAdapter(R.layout.item_course_data);
            adapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent=new Intent(TrainingListActivity.this, StudyActivity.class);
                    intent.putExtra("data",JSONObject.toJSONString(adapter.getItem(position))).putExtra("type",type).putExtra("jobId",jobId);
                    startActivity(intent);
                }
            });
            detailList.setAdapter(adapter2);
            pageinfo2=new PageInfo<ManageStationUser>(nextPageListener,swipeLayout,adapter2);
        }

    }


    /**
     * The request carries only the id, not page or size, so each load delivers the whole list
     * stored on one record.
     */
    PageInfo.NextPageListener nextPageListener=new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer page, Integer size) {
            // This branches on the same type as initDate, so it only uses the pager that was
            // actually created.
            if(type==2){
                RequestBase.create().post("entryApply/querySingle", JSONObject.of("id", id)).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject body=response.body();
                        // A missing body or a missing data object is reported to the pager as a
                        // failed load rather than as an empty list.
                        JSONObject data=body==null?null:body.getJSONObject("data");
                        if(data==null){
                            pageinfo.loadFail();
                            return;
                        }
                        EntryApply entryApply=data.toJavaObject(EntryApply.class);
                        // For type 2 the grid receives the entry application's courseware file
                        // list.
                        pageinfo.loadSuccess(entryApply.getCoursewareFileList());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        pageinfo.loadFail();
                    }
                });
            }else{
                RequestBase.create().post("manageStationApply/querySingle", JSONObject.of("id", id)).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject body=response.body();
                        JSONObject data=body==null?null:body.getJSONObject("data");
                        if(data==null){
                            pageinfo2.loadFail();
                            return;
                        }
                        ManageStationApplyBo manageStationApplyBo=data.toJavaObject(ManageStationApplyBo.class);
                        // For every other type the grid receives the station application's user
                        // list.
                        pageinfo2.loadSuccess(manageStationApplyBo.getManageStationUsers());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        pageinfo2.loadFail();
                    }
                });
            }

        }
    };


    @OnClick({R.id.back})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Only the pager built for the current type exists, so just one of these checks passes.
        // onResume also runs right after onCreate when the screen first appears.
        if(pageinfo!=null)
            pageinfo.flushPage();
        if(pageinfo2!=null)
            pageinfo2.flushPage();
    }
}
