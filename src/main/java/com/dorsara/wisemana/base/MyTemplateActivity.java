/*
 * Base activity for list-and-search screens: it holds the views that
 * MyTemplateActivity_ViewBinding fills and the paging state and adapters that subclasses assign.
 * applyTabs switches the screen between a form with save and submit buttons and a list that is
 * reloaded through pageinfo. selectMap and picked work as a pair for DynamicUtil pickers:
 * selectMap stores each code in the option's tag, and picked writes that code back into a
 * JSONObject. pages builds the PageInfo.NextPageListener that posts to entity/listByPage and
 * reports each page back to screen.pageinfo, so pageinfo must be assigned before any page loads.
 * showDetail opens TemplateDetailActivity only after the approval-step query answers, whether it
 * succeeds or fails.
 */
package com.dorsara.wisemana.base;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.ApproveUserListAdapter;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 列表要查询的界面的基类
 */

public class MyTemplateActivity<T extends ViewDataBinding> extends MyActivity<T> {

    /**
     * The binding class looks up each of these ids as a required view, so a subclass layout must
     * contain every one of them or binding throws.
     */
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right)
    public TextView right;
    @BindView(R.id.detail_list)
    public RecyclerView detailList;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.search_layout)
    public QMUILinearLayout searchLayout;
    @BindView(R.id.search_content)
    public EditText searchContent;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.buttons)
    public LinearLayout buttons;
    @BindView(R.id.button1)
    public Button button1;
    @BindView(R.id.button2)
    public Button button2;
    @BindView(R.id.img)
    public PhotoView photoView;
    @BindView(R.id.liucheng)
    public QMUILinearLayout liucheng;
    @BindView(R.id.liucheng_list)
    public RecyclerView rvList;

    @BindView(R.id.tabSegment)
    public QMUITabSegment2 tabSegment;
    @BindView(R.id.beforelist)
    public RecyclerView beforelist;
    @BindView(R.id.afterlist)
    public RecyclerView afterlist;

    //初始化一些公共参数
    public DynamicUtil dynamicUtil;
    /**
     * Subclasses assign this; it is read when tab 1 is selected in applyTabs and by every callback
     * that pages creates.
     */
    public PageInfo<TemplateWindow> pageinfo;  //列表

    public TemplateListAdapter adapter;    //列表的适配器
    public ApproveUserListAdapter lcadapter;//流程列表的适配器
    public TemplateListAdapter beforeadapter;  //列表的适配器
    public TemplateListAdapter afteradapter;  //列表的适配器

    /**
     * 申请界面的两个标签：发起申请显示表单与 存为草稿、提交，查看数据显示刷新后的列表
     */
    public void applyTabs() {
        // The screen opens on the form: content and both buttons are shown, and swipeLayout keeps
        // whatever visibility the layout gave it.
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // The same builder is reused for both tabs; only the text changes between build calls.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The listener is added after this call, so this first selection does not run it and does
        // not trigger flushPage.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                switch (index) {
                    case 0:
                        content.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        content.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        // The list is reloaded every time the data tab is selected, which needs
                        // pageinfo to be non-null.
                        pageinfo.flushPage();
                        break;
                }
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }

    /**
     * 选择器的选项：显示文字 -> {"value": 代码}
     */
    public static LinkedHashMap<String, JSONObject> selectMap(LinkedHashMap<Integer, String> map) {
        // LinkedHashMap keeps the input order for the picker, e.g. {1:"A", 2:"B"} becomes
        // {"A":{"value":1}, "B":{"value":2}}; if two codes share one text, the later code replaces
        // the earlier one but keeps its position.
        LinkedHashMap<String, JSONObject> options = new LinkedHashMap<>();
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            options.put(entry.getValue(), JSONObject.of("value", entry.getKey()));
        }
        return options;
    }

    /**
     * 选中后显示文字，并把代码记入 into 的 key
     */
    public static DynamicUtil.OnPickedListener picked(JSONObject into, String key) {
        // This reads the tag that selectMap builds: with the example above, picking "B" shows "B"
        // and stores 2 under key in into.
        return new DynamicUtil.OnPickedListener() {
            @Override
            public void onPicked(TextView view, int position, Object value, JSONObject tag) {
                view.setText(value.toString());
                into.put(key, tag.getInteger("value"));
            }
        };
    }

    /**
     * 打开记录的详情，带上它按业务 id 与审批类型查到的审批步骤；查不到时只显示记录
     */
    public void showDetail(TemplateWindow window, Integer businessId, int approveType) {
        // The intent is built before the request so both callbacks start the same intent.
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        intent.putExtra("title", "详情");
        intent.putExtra("data", JSONObject.toJSONString(window));
        RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId, approveType).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                // "listdata" is added only when the body and its data are both present; otherwise
                // the detail opens with the record alone.
                if (response.body() != null && response.body().getData() != null) {
                    intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                // A network failure still opens the detail, without approval steps.
                startActivity(intent);
            }
        });
    }

    /** 每页的查询条件 */
    public interface PageQuery {
        /**
         * pages writes pageSize and currentPage into the returned object, so an implementation
         * that returns a shared instance keeps those keys between calls.
         */
        JSONObject conditions();
    }

    /** 把一条记录做成列表项 */
    public interface Card<B> {
        /**
         * Called once per record of a page, in the order the server lists them.
         */
        TemplateWindow of(B record);
    }

    /** 读到的一条记录 */
    public interface Loaded<B> {
        void loaded(B record);
    }

    /**
     * 分页读取 entity/listByPage 到 screen 的列表（query 为 null 时不带条件），每条记录由 card 做成列表项
     */
    public static <B> PageInfo.NextPageListener pages(MyTemplateActivity<?> screen, String entity, Class<B> type, PageQuery query, Card<B> card) {
        // Runs for each page PageInfo asks for: with conditions {"name":"x"}, currentPage 2 and
        // pageSize 10, it posts {"name":"x","pageSize":10,"currentPage":2} to entity +
        // "/listByPage".
        return (currentPage, pageSize) -> {
            JSONObject param = query == null ? new JSONObject() : query.conditions();
            param.put("pageSize", pageSize);
            param.put("currentPage", currentPage);
            RequestBase.create().post(entity + "/listByPage", param).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A missing body or missing "data" or "list" counts as a failed load, not as
                    // an empty page.
                    JSONObject data = response.body() == null ? null : response.body().getJSONObject("data");
                    if (data == null || data.getJSONArray("list") == null) {
                        screen.pageinfo.loadFail();
                        return;
                    }
                    List<TemplateWindow> windows = new ArrayList<>();
                    // The list is turned back into a JSON string and parsed into type; an empty
                    // list gives loadSuccess with no items.
                    for (B record : JSON.parseArray(data.getJSONArray("list").toJSONString(), type)) {
                        windows.add(card.of(record));
                    }
                    screen.pageinfo.loadSuccess(windows);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    screen.pageinfo.loadFail();
                }
            });
        };
    }

    /**
     * 按 id 读取 entity/querySingle 的记录；读不到时什么也不做
     */
    public static <B> void querySingle(String entity, Integer id, Class<B> type, Loaded<B> loaded) {
        // Posts {"id": id} and hands the "data" entry of the body, converted to type, to loaded.
        RequestBase.create().post(entity + "/querySingle", JSONObject.of("id", id)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                loaded.loaded(response.body().getObject("data", type));
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
}
