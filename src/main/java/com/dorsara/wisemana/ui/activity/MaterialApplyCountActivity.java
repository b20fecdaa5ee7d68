/*
 * Lets the user pick quantities of materials and sends them back to the caller. It reads an
 * earlier selection from the "data" extra and loads the full material list, whose entries hold
 * children under "childList". Earlier counts are copied onto matching children, which are shown in
 * one flat MaterialApplyCountAdapter list. button2 returns the adapter's map as JSON with
 * RESULT_OK, and MaterialApplyActivity reads it as a map from material object to count.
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

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.MaterialApplyCountAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialApplyCountActivity extends MyActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.detail_list)
    public RecyclerView detailList;
    MaterialApplyCountAdapter adapter;
    /**
     * Earlier selection as {materialId, number} entries. It stays empty when no "data" extra is
     * passed, so no row gets a preset count.
     */
    JSONArray jsonArray=new JSONArray();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_material_apply_count);
        initDate();

    }

    private void initDate() {
        title.setText("选择物品");
        String data=getIntent().getStringExtra("data");
        if (data!=null){
            jsonArray= JSONArray.parseArray(data);
        }
        adapter=new MaterialApplyCountAdapter();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailList.setAdapter(adapter);
        Call<JSONObject> call=RequestBase.create().post("materialApply/queryMaterialAllList",JSONObject.of());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject data=response.body();
                if (data==null){
                    return;
                }
                // Only the childList entries of each group are added; the groups themselves are
                // not shown. A child whose id equals a stored materialId gets that number, so a
                // stored {materialId:3,number:2} sets number 2 on the child with id 3.
                List<JSONObject> jsonObjectList=data.getJSONArray("data").toJavaList(JSONObject.class);
                for (JSONObject json:jsonObjectList ){
                    List<JSONObject> chidl=json.getJSONArray("childList").toJavaList(JSONObject.class);
                    for (JSONObject  job:chidl){
                        for (int i=0;i<jsonArray.size();i++){
                            if (job.getInteger("id").equals(jsonArray.getJSONObject(i).getInteger("materialId"))){
                                job.put("number",jsonArray.getJSONObject(i).getInteger("number"));
                            }
                        }
                       adapter.addData(job);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the list empty.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });

    }

    /**
     * back finishes with no result, so the caller keeps its old selection. button2 returns the
     * current counts.
     */
    @OnClick({R.id.back, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button2:
                Intent i=new Intent() ;
                i.putExtra("data", JSONObject.toJSONString(adapter.getMap()));
                setResult(RESULT_OK,i);
                finish();
                break;
        }
    }
}
