/*
 * Shows a paged list of messages and opens the right screen when one is tapped. PageInfo drives
 * paging: it calls nextPageListener with a page number and size, and the listener posts
 * query/queryMessageList and reports back through loadSuccess or loadFail. A tap marks an unread
 * message read, both locally and on the server, then routes on businessType. Type 1 fetches a job,
 * type 0 hands off to ProjectUtil, type 2 builds a job locally, and type 3 fetches a notice and
 * turns it into a detail window. onCreateView must run initDate before onResume, because onResume
 * uses pageinfo.
 */
package com.dorsara.wisemana.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.MessageListAdapter;
import com.dorsara.wisemana.base.MyFragment;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Job;
import com.dorsara.wisemana.bean.Message;
import com.dorsara.wisemana.bean.Notice;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.MyJobListActivity;
import com.dorsara.wisemana.ui.activity.TemplateApproveDetailActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageFragment extends MyFragment {

    MessageListAdapter adapter;
    /**
     * Created in initDate. Both onResume and the paging callbacks dereference it, so nothing may
     * touch it before onCreateView has run.
     */
    PageInfo<Message> pageinfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // back and title are dereferenced on the next lines, so this call must leave the bound
        // view fields populated.
        View v = onInintView(inflater, container, R.layout.fragment_message);

        back.setVisibility(View.GONE);
        title.setText("消息");
        // Creates pageinfo. The fragment lifecycle runs onCreateView before onResume, so pageinfo
        // exists by the time onResume flushes it.
        initDate();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works only because initDate has already assigned pageinfo during onCreateView.
        pageinfo.flushPage();//从后台返回时刷新数据
    }

    private void initDate() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MessageListAdapter(R.layout.item_message_data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Message item = (Message) adapter.getItem(position);
                adapter.notifyDataSetChanged();
                // Only an unread item (0) sends a read request. The local flag is set to 1 before
                // the request, so a second tap on the same item sends nothing more.
                if (item.getHasRead() == 0) {
                    //0-未读 1-已读
                    item.setHasRead(1);
                    // Notices (businessType 3) are marked read through notice/read, and every
                    // other type through query/readMessage. Both callbacks ignore the outcome, so
                    // a failed request still leaves the item shown as read.
                    if (item.getBusinessType() == 3) {//通知
                        RequestBase.create().post("notice/read", JSONObject.of("id", item.getId()))
                                .enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                    }
                                });
                    } else {
                        RequestBase.create().post("query/readMessage", JSONObject.of("id", item.getId()))
                                .enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                    }
                                });
                    }
                }
                // Routing on businessType covers 1, 0, 2 and 3. Any other value only goes through
                // the read-marking above and opens nothing.
                if (item.getBusinessType() == 1) {
                    Intent intent = new Intent(context, TemplateApproveDetailActivity.class);
                    // A type 1 message with a null businessId opens no screen.
                    if (item.getBusinessId() != null) {
                        RequestBase.create().post("job/querySingle", JSONObject.of("id", item.getBusinessId())).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                // Code 200 with null data opens nothing.
                                // A null body or any other code falls back to the job list.
                                if (response.body() != null && response.body().getIntValue("code") == 200) {
                                    if (response.body().getJSONObject("data") != null) {
                                        // The job travels as a JSON string under the "job" extra,
                                        // the same key the type 2 branch fills.
                                        intent.putExtra("job", response.body().getJSONObject("data").toJSONString());
                                        startActivity(intent);
                                    }
                                } else {
                                    startActivity(new Intent(context, MyJobListActivity.class));
                                }
                            }

                            // A network failure opens nothing and shows nothing.
                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {

                            }
                        });
                    }
                } else if (item.getBusinessType() == 0) {
                    // ProjectUtil chooses the destination from the business id and the message
                    // type.
                    ProjectUtil.toDetail(item.getBusinessId(), item.getType(), context);
                } else if (item.getBusinessType() == 2) {
                    // No request is made here. A Job is assembled locally with id 0, stage 99 and
                    // state 1, plus the message's businessId and type, and then serialized under
                    // the same "job" extra as in the type 1 branch.
                    Job job = new Job();
                    job.setId(0);
                    job.setBusinessId(item.getBusinessId());
                    job.setType(item.getType());
                    job.setStage(99);
                    job.setState(1);
                    Intent intent = new Intent(context, TemplateApproveDetailActivity.class);
                    intent.putExtra("job", JSONObject.toJSONString(job));
                    startActivity(intent);
                } else if (item.getBusinessType() == 3) {
                    //通知
                    Intent intent = new Intent(context, TemplateDetailActivity.class);

                    // Looks up the notice using the message's own id, passed as "id".
                    RequestBase.create().post("notice/querySingle", new JSONObject() {{
                        put("id", item.getId());
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // A null body means nothing opens.
                            JSONObject jsonObject = response.body();
                            if (jsonObject == null) {
                                return;
                            }
                            // The recipient names are gathered here so the comma-joined list can
                            // fill the recipients row below.
                            Notice notice = jsonObject.getObject("data", Notice.class);
                            List<String> stringList = new ArrayList<>();
                            if (notice != null) {
                                for (User user : notice.getUserList()) {
                                    stringList.add(user.getRealName());
                                }
                            }
                            // A body without a notice in "data" returns before any window is
                            // built, so nothing opens.
                            if (notice == null) {
                                return;
                            }
                            TemplateWindow window = new TemplateWindow();
                            // Builds six rows. Five are plain text (valueType 0): initiator,
                            // title, content, target scope and recipients. The sixth is an
                            // attachment row (valueType 6) whose file paths are joined with commas
                            // and marked not editable.
                            window.addItem(Item.builder().name("发起人").value(notice.getApplyUserName()).valueType(0).build())
                                    .addItem(Item.builder().name("通知标题").valueType(0).value(notice.getTitle()).build())
                                    .addItem(Item.builder().name("通知内容").valueType(0).value(notice.getContent()).build())
                                    .addItem(Item.builder().name("通知对象").valueType(0).value(new HashMap<Integer, String>() {{
                                        // Notice type 0 and type 1 each map to a label. Any other
                                        // type yields a null value for that row.
                                        put(0, "全员");
                                        put(1, "部分人员");
                                    }}.get(notice.getType())).build())
                                    .addItem(Item.builder().name("通知用户").valueType(0).value(String.join(",", stringList)).build())
                                    .addItem(Item.builder().name("附件").valueType(6).value(String.join(",", ProjectUtil.getFilePathList(notice.getEnclosures()))).editDisable(true).build());
                            intent.putExtra("title", "详情");
                            // TemplateDetailActivity receives the whole window as a JSON string
                            // under "data", and its title under "title".
                            intent.putExtra("data", JSONObject.toJSONString(window));
                            startActivity(intent);
                        }

                        // Failure opens nothing.
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {

                        }
                    });

                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Built after setAdapter so that PageInfo holds the listener, the swipe layout and the
        // adapter already attached to the list.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
    }

    /**
     * PageInfo calls this with the page to load and its size, and the page number is sent as
     * currentPage.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            RequestBase.create().post("query/queryMessageList", JSONObject.of("currentPage", currentPage, "pageSize", pageSize)).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    JSONObject jsonObject = response.body();
                    // A missing body or a non-2xx status counts as a failed load.
                    if (jsonObject == null || !response.isSuccessful()) {
                        pageinfo.loadFail();
                    } else {
                        JSONObject dateList = jsonObject.getJSONObject("data");
                        // A body without "data" is treated as a failure. A "data" object without
                        // "list" is instead treated as a successful empty page, so paging can tell
                        // an error apart from the end of the data.
                        if (dateList == null) {
                            pageinfo.loadFail();
                            return;
                        }
                        JSONArray jsonArray = dateList.getJSONArray("list");
                        if (jsonArray == null) {
                            pageinfo.loadSuccess(new ArrayList<>());
                            return;
                        }
                        // Each element of the list is converted to a Message and handed to
                        // PageInfo as the page's items.
                        pageinfo.loadSuccess(jsonArray.toJavaList(Message.class));
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Transport errors go through the same failure path as bad responses.
                    pageinfo.loadFail();
                }
            });
        }
    };
}
