/*
 * Shows the company's emergency phone numbers in a list and opens the dialer for the tapped one.
 * onCreate sets up a BaseQuickAdapter that shows each row's name and phone. It then posts
 * urgentPhone/list with an empty body and fills the adapter from the data array in the reply.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.UrgentPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 紧急电话：本公司启用的紧急联系电话，点击一条打开拨号
 */
public class UrgentPhoneActivity extends MyActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseQuickAdapter<UrgentPhone, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_urgent_phone);
        title.setText("紧急电话");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UrgentPhone, BaseViewHolder>(R.layout.item_urgent_phone) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, UrgentPhone item) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.phone, item.getPhone());
            }
        };
        // Shown while the list is empty, including when loading fails or data is missing.
        adapter.setEmptyView(R.layout.layout_empty);
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is involved.
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItem(position).getPhone()))));
        recyclerView.setAdapter(adapter);
        RequestBase.create().post("urgentPhone/list", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                // A reply counts only when code is exactly 200. Otherwise the server's message is
                // shown, or 加载失败 when there is no body at all.
                if (body == null || body.getIntValue("code") != 200) {
                    Toast(body == null ? "加载失败" : body.getString("message"));
                    return;
                }
                JSONArray list = body.getJSONArray("data");
                // A null data array leaves the adapter as it was rather than clearing it.
                if (list != null) {
                    adapter.setList(list.toJavaList(UrgentPhone.class));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast("加载失败");
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        finish();
    }
}
