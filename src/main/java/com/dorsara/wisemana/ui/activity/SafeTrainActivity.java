/*
 * Shows the current year's learning-hour records: a horizontal month strip from
 * query/queryAYearLearnInfo, and for one month three used/required hour rows with progress bars
 * plus a course list from query/queryLearnInfoByMonth. onCreate sets initial values and builds
 * both adapters. Each onResume reloads the strip, then queries the current month. Tapping a month
 * reselects it and queries that month. Tapping a course opens StudyActivity with the course
 * serialized to JSON. Both requests are asynchronous and update the views from their callbacks.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.KeJianListAdapter;
import com.dorsara.wisemana.adapter.YueListAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.SafeTrainUser;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeTrainActivity extends MyActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.year)
    public TextView year;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.anquanyixue)
    public TextView anquanyixue;
    @BindView(R.id.anquan_progress_bar)
    public QMUIProgressBar anquan_progress_bar;
    @BindView(R.id.anquanquanxueshi)
    public TextView anquanquanxueshi;
    @BindView(R.id.jiaoyuyixue)
    public TextView jiaoyuyixue;
    @BindView(R.id.jiaoyu_progress_bar)
    public QMUIProgressBar jiaoyu_progress_bar;
    @BindView(R.id.jiaoyuxueshi)
    public TextView jiaoyuquanxueshi;
    @BindView(R.id.peixunyixue)
    public TextView peixunyixue;
    @BindView(R.id.peixun_progress_bar)
    public QMUIProgressBar peixun_progress_bar;
    @BindView(R.id.peixunquanxueshi)
    public TextView peixunquanxueshi;
    YueListAdapter yueListAdapter;
    KeJianListAdapter keJianListAdapter;
    /**
     * Rows of the month strip, each holding month, state and select. The month click handler reads
     * and mutates it, and setData replaces it on each load.
     */
    List<JSONObject> list = new ArrayList<>();
    @BindView(R.id.kejian_list)
    RecyclerView kejianList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_safe_train);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen refetches both the year strip and
        // the current month's figures.
        setData();
    }

    private void setData() {
        // Month number parsed from the "MM" text, so "05" becomes 5. It limits which months carry
        // a state and picks the preselected month.
        int m = Integer.parseInt(StringUtil.DateFormat("MM", new Date()));
        RequestBase.create().post("query/queryAYearLearnInfo", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit gives a null body for unsuccessful replies. The strip then keeps its
                // rows and no month query is sent.
                if (response.body() == null) {
                    return;
                }
                JSONArray array = response.body().getJSONArray("data");
                // Rebuilt when each resume's response arrives, so rows from an earlier load are
                // not kept.
                list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    // With m = 5, a month 7 row gets state null and select false, and the month 5
                    // row keeps its state and gets select true.
                    list.add(JSONObject.of("month", json.getInteger("month"), "state", json.getInteger("month") <= m ? json.getInteger("state") : null, "select", json.getInteger("month") == m));
                }
                yueListAdapter.setList(list);
                // The month query starts only after the strip is filled, so the counters and
                // courses open on the current month.
                getData(m);
            }

            // Failures are ignored, and the strip keeps whatever it showed before.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Called once from onCreate, before onResume's setData, so both adapters exist by the time any
     * callback uses them.
     */
    private void initData() {
        title.setText("增加课时");
        year.setText(StringUtil.DateFormat("yyyy", new Date()) + "年");
        anquanyixue.setText("0学时");
        anquan_progress_bar.setProgress(0);
        anquanquanxueshi.setText("0学时");

        jiaoyuyixue.setText("0学时");
        jiaoyu_progress_bar.setProgress(0);
        jiaoyuquanxueshi.setText("0学时");

        peixunyixue.setText("0学时");
        peixun_progress_bar.setProgress(0);
        peixunquanxueshi.setText("0学时");


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yueListAdapter = new YueListAdapter(R.layout.item_yue_data);
        recyclerView.setAdapter(yueListAdapter);
        yueListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag first leaves exactly one month selected. position indexes
                // list, the rows last handed to setList.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).put("select", false);
                }
                list.get(position).put("select", true);
                yueListAdapter.notifyDataSetChanged();
                // Both this query and the one from setData write the same views, so whichever
                // reply arrives last decides what is shown.
                getData(list.get(position).getInteger("month"));
            }
        });


        kejianList.setLayoutManager(new LinearLayoutManager(this));
        keJianListAdapter = new KeJianListAdapter(R.layout.item_kecheng_data);
        kejianList.setAdapter(keJianListAdapter);
        keJianListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast relies on getData filling this adapter with SafeTrainUser objects.
                SafeTrainUser safeTrainUser = (SafeTrainUser) adapter.getData().get(position);
                Intent intent = new Intent(SafeTrainActivity.this, com.dorsara.wisemana.ui.activity.StudyActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("jobId", 0);
                // The course is passed as a JSON string under "data", and type and jobId are both
                // fixed at 0.
                intent.putExtra("data", JSONObject.toJSONString(safeTrainUser));
                startActivity(intent);
            }
        });
    }

    private void getData(int month){
        RequestBase.create().post("query/queryLearnInfoByMonth", JSONObject.of("month",month)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() == null) {
                    return;
                }
                JSONObject jsonObject = response.body().getJSONObject("data");
                anquanyixue.setText(jsonObject.getInteger("meetingSafeTime")+"学时");
                // Integer percentage of used over required hours: 3 used of 8 needed gives 300 / 8
                // = 37. A required value of 0 shows 100 and avoids dividing by zero.
                anquan_progress_bar.setProgress(jsonObject.getInteger("meetingSafeNeedTime")!=0?jsonObject.getInteger("meetingSafeTime")*100/jsonObject.getInteger("meetingSafeNeedTime"):100);
                anquanquanxueshi.setText(jsonObject.getInteger("meetingSafeNeedTime")+"学时");
                jiaoyuyixue.setText(jsonObject.getInteger("meetingEducateTime")+"学时");
                jiaoyu_progress_bar.setProgress(jsonObject.getInteger("meetingEducateNeedTime")!=0?jsonObject.getInteger("meetingEducateTime")*100/jsonObject.getInteger("meetingEducateNeedTime"):100);
                jiaoyuquanxueshi.setText(jsonObject.getInteger("meetingEducateNeedTime")+"学时");
                peixunyixue.setText(jsonObject.getInteger("safeTrainTime")+"学时");
                peixun_progress_bar.setProgress(jsonObject.getInteger("safeTrainNeedTime")!=0?jsonObject.getInteger("safeTrainTime")*100/jsonObject.getInteger("safeTrainNeedTime"):100);
                peixunquanxueshi.setText(jsonObject.getInteger("safeTrainNeedTime")+"学时");
                // The reply's list array becomes the course rows and replaces the previous month's
                // rows.
                List<SafeTrainUser> userList = jsonObject.getJSONArray("list").toJavaList(SafeTrainUser.class);
                keJianListAdapter.setList(userList);
                keJianListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }


    /**
     * Only the back view is bound here, so the id check always matches and the screen closes.
     */
    @OnClick({R.id.back})
    public void OnClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
