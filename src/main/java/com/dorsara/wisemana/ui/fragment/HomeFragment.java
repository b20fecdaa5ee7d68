/*
 * Builds the home screen as four four-column grids of tabs, keeping only the entries whose
 * permission name appears in the logged-in user's permission list. Every grid shares one click
 * listener, which routes by the tab's display text to the matching screen. Each onResume fires
 * three independent count requests; each reply finds its tab by name, stores the number and
 * refreshes that grid, and the pending-job count also goes to the launcher badge. setGone switches
 * between the normal section view and a second view that opens from the 办公管理 tab and closes
 * through the back arrow.
 */
package com.dorsara.wisemana.ui.fragment;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TabListAdapter;
import com.dorsara.wisemana.base.MyFragment;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.PermissionApp;
import com.dorsara.wisemana.bean.Tab;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.AccidentListActivity;
import com.dorsara.wisemana.ui.activity.AnnualInspectionApplyListActivity;
import com.dorsara.wisemana.ui.activity.CarApplyActivity;
import com.dorsara.wisemana.ui.activity.CarFollowActivity;
import com.dorsara.wisemana.ui.activity.CertificatesApplyActivity;
import com.dorsara.wisemana.ui.activity.ComplaintActivity;
import com.dorsara.wisemana.ui.activity.ConferenceInitiationActivity;
import com.dorsara.wisemana.ui.activity.ContinueEducateActivity;
import com.dorsara.wisemana.ui.activity.CostApplyActivity;
import com.dorsara.wisemana.ui.activity.CostSafeApplyActivity;
import com.dorsara.wisemana.ui.activity.DepartApplyActivity;
import com.dorsara.wisemana.ui.activity.DualDangerListActivity;
import com.dorsara.wisemana.ui.activity.DualPreventionListActivity;
import com.dorsara.wisemana.ui.activity.EntryApplyActivity;
import com.dorsara.wisemana.ui.activity.HonestExamActivity;
import com.dorsara.wisemana.ui.activity.InsuranceListActivity;
import com.dorsara.wisemana.ui.activity.LeaveApplyActivity;
import com.dorsara.wisemana.ui.activity.LogListActivity;
import com.dorsara.wisemana.ui.activity.MaintainApplyActivity;
import com.dorsara.wisemana.ui.activity.MaterialApplyActivity;
import com.dorsara.wisemana.ui.activity.MyJobListActivity;
import com.dorsara.wisemana.ui.activity.MyMeetingListActivity;
import com.dorsara.wisemana.ui.activity.NoticeActivity;
import com.dorsara.wisemana.ui.activity.OrganizationalStructureActivity;
import com.dorsara.wisemana.ui.activity.QuitApplyActivity;
import com.dorsara.wisemana.ui.activity.ReimbursementApplyActivity;
import com.dorsara.wisemana.ui.activity.RepairApplyActivity;
import com.dorsara.wisemana.ui.activity.ScrapApplyActivity;
import com.dorsara.wisemana.ui.activity.SecondMaintainApplyActivity;
import com.dorsara.wisemana.ui.activity.TankCheckApplyActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyListActivity;
import com.dorsara.wisemana.ui.activity.TaskSendActivity;
import com.dorsara.wisemana.ui.activity.TroubleCheckApplyActivity;
import com.dorsara.wisemana.ui.activity.UseSealApplyActivity;
import com.dorsara.wisemana.ui.activity.ViolationListActivity;
import com.dorsara.wisemana.ui.activity.YearInspectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each tab is both a label and a route key: the text given to name() in initDate is the exact
 * string the shared listener switches on, so the two must change together.
 */
public class HomeFragment extends MyFragment {
    /**
     * Four grids, each with its own adapter and list: recyclerView with adapter and tabs, then the
     * b, c and d sets, all filled once in initDate.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewb)
    RecyclerView recyclerViewb;
    @BindView(R.id.recyclerViewc)
    RecyclerView recyclerViewc;
    @BindView(R.id.recyclerViewd)
    RecyclerView recyclerViewd;
    TabListAdapter adapter;
    TabListAdapter adapterb;
    List<Tab> tabsb;
    TabListAdapter adapterc;
    TabListAdapter adapterd;
    List<Tab> tabsc;

    /**
     * tabs is the list the onResume callbacks search for 我的待办 and 加入会议, and its emptiness decides
     * whether zhgl is shown.
     */
    List<Tab> tabs;
    List<Tab> tabsd;
    @BindView(R.id.znr_text)
    TextView znrText;
    /**
     * znr and the back arrow are shown together, only while the view opened by 办公管理 is active;
     * setGone hides or shows them as a pair.
     */
    @BindView(R.id.znr)
    QMUILinearLayout znr;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * zhgl, jlgl and gzgl are the containers whose visibility follows tabs, tabsb and tabsc being
     * non-empty.
     */
    @BindView(R.id.zhgl)
    QMUILinearLayout zhgl;
    @BindView(R.id.jlgl)
    QMUILinearLayout jlgl;
    @BindView(R.id.gzgl)
    QMUILinearLayout gzgl;
    /**
     * Assigned in onCreateView, after initDate has run, so getChannelId can be used only once the
     * view has been created.
     */
    NotificationManagerCompat mNotificationManager;
    @BindView(R.id.topbar_bg)
    View topbarBg;

    /**
     * 首页
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initDate dereferences the @BindView fields such as back, title and the recycler views,
        // so it must run only after they are bound.
        View view = onInintView(inflater, container, R.layout.fragment_home);
        initDate();
        mNotificationManager = NotificationManagerCompat.from(context);
        return view;
    }

    /**
     * 初始化
     */
    private void initDate() {
        // The arrow starts hidden; setGone(false) at the end of initDate hides it again anyway,
        // and it appears only after 办公管理 is tapped.
        back.setVisibility(View.GONE);
        title.setText("首页");
        back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_bai));
        title.setTextColor(getResources().getColor(R.color.white));
        topbarBg.setBackgroundColor(getResources().getColor(R.color.hometopbar));
        // All four grids use the same setup: four columns, the item_home_tab layout and the shared
        // onItemClickListener, so a given label behaves the same in whichever grid it appears.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new TabListAdapter(R.layout.item_home_tab);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerViewb.setLayoutManager(new GridLayoutManager(context, 4));
        adapterb = new TabListAdapter(R.layout.item_home_tab);
        adapterb.setOnItemClickListener(onItemClickListener);
        recyclerViewb.setAdapter(adapterb);
        recyclerViewc.setLayoutManager(new GridLayoutManager(context, 4));
        adapterc = new TabListAdapter(R.layout.item_home_tab);
        adapterc.setOnItemClickListener(onItemClickListener);
        recyclerViewc.setAdapter(adapterc);
        recyclerViewd.setLayoutManager(new GridLayoutManager(context, 4));
        adapterd = new TabListAdapter(R.layout.item_home_tab);
        adapterd.setOnItemClickListener(onItemClickListener);
        recyclerViewd.setAdapter(adapterd);

        //用户权限
        List<String> ts = new ArrayList<>();
        // Only permission names are kept; list membership is all that matters, so duplicates in
        // the user's permissions change nothing.
        for (PermissionApp permissionApp : MyApplication.getUser_2().getPermissionApps()) {
            ts.add(permissionApp.getPermissionName());
        }
        // Each group is rebuilt from scratch in a fixed order, and that order is the order shown
        // in the grid. Example: a user holding only 公告通知 and 事故记录 gets tabs = [下发通知], tabsb =
        // [事故记录], and empty tabsc and tabsd, so setGone later hides gzgl.
        tabs = new ArrayList<>();
        // Only 我的待办 and 加入会议 are built with an explicit zero count, because these two receive
        // server counts in onResume.
        if (ts.contains("我的待办")) {
            tabs.add(Tab.builder().name("我的待办").icon(R.drawable.ic_home_wddb).count(0).build());
        }
        if (ts.contains("加入会议")) {
            tabs.add(Tab.builder().name("加入会议").icon(R.drawable.ic_home_wdhy).count(0).build());
        }
        if (ts.contains("办公管理")) {
            tabs.add(Tab.builder().name("办公管理").icon(R.drawable.ic_home_bggl).build());
        }
        // Either permission name gives the same single tab, labelled 下发通知; the || means holding
        // both still adds it only once.
        if (ts.contains("公告通知") || ts.contains("下发通知")) {
            tabs.add(Tab.builder().name("下发通知").icon(R.drawable.ic_home_ggtz).build());
        }
        if (ts.contains("发起会议")) {
            tabs.add(Tab.builder().name("发起会议").icon(R.drawable.ic_home_fqhy).build());
        }
        tabsb = new ArrayList<>();
        if (ts.contains("年检年审记录")) {
            tabsb.add(Tab.builder().name("年检年审记录").icon(R.drawable.ic_home_nianjian).build());
        }
        if (ts.contains("事故记录")) {
            tabsb.add(Tab.builder().name("事故记录").icon(R.drawable.ic_home_shigu).build());
        }
        if (ts.contains("车保记录")) {
            tabsb.add(Tab.builder().name("车保记录").icon(R.drawable.ic_home_baoxian).build());
        }
        if (ts.contains("违章查询")) {
            tabsb.add(Tab.builder().name("违章查询").icon(R.drawable.ic_home_weizhang).build());
        }
        // Objects.equals(contains(...), true) gives the same result as a plain contains check;
        // either of the two names adds one tab.
        if (Objects.equals(ts.contains("罐体年度检测查询"), true) || Objects.equals(ts.contains("罐体年度检测记录"), true)) {
            // The label has an embedded newline, and the listener's case string includes the same
            // newline; editing one without the other leaves the tap doing nothing.
            tabsb.add(Tab.builder().name("罐体年度检测\n记录").icon(R.drawable.ic_index_gtndjccx).build());
        }
        tabsc = new ArrayList<>();

        // As with the notice tab, the older and newer permission names are merged into one tab
        // with the newer label, and the listener accepts both spellings.
        if (ts.contains("任务派单") || ts.contains("运输任务派单")) {
            tabsc.add(Tab.builder().name("运输任务派单").icon(R.drawable.ic_home_rwpd).build());
        }
        if (ts.contains("出车检查") || ts.contains("关联派单")) {
            tabsc.add(Tab.builder().name("关联派单").icon(R.drawable.ic_home_ccjc).build());
        }
        // 隐患排查
        if (ts.contains("隐患排查")) {
            tabsc.add(Tab.builder().name("隐患排查").icon(R.drawable.ic_home_yinghuan).build());
        }
        // 二级维护
        if (ts.contains("二级维护")) {
            tabsc.add(Tab.builder().name("二级维护").icon(R.drawable.ic_home_erji).build());
        }
        // 维修申请
        if (ts.contains("维修申请")) {
            tabsc.add(Tab.builder().name("维修申请").icon(R.drawable.ic_home_weixiu).build());
        }
        // 罐体日常检查
        if (Objects.equals(ts.contains("罐体日常检查"), true) || Objects.equals(ts.contains("罐体检查"), true)) {
            tabsc.add(Tab.builder().name("罐体日常检查").icon(R.drawable.ic_home_guanjian).build());
        }
        // 车辆新增
        if (ts.contains("车辆新增")) {
            tabsc.add(Tab.builder().name("车辆新增").icon(R.drawable.ic_home_clxz).build());
        }
        // 报废转出
        if (ts.contains("报废转出")) {
            tabsc.add(Tab.builder().name("报废转出").icon(R.drawable.ic_home_baofei).build());
        }
        if (ts.contains("保养管理")) {
            tabsc.add(Tab.builder().name("保养管理").icon(R.drawable.ic_home_baoyang).build());
        }
        // 罐体年度检测
        if (ts.contains("罐体检测") || ts.contains("罐体年度检测")) {
            tabsc.add(Tab.builder().name("罐体年度检测").icon(R.drawable.ic_home_gtjc).build());
        }
        // 年检年审
        if (ts.contains("年检年审")) {
            tabsc.add(Tab.builder().name("年检年审").icon(R.drawable.ic_home_nianjian).build());
        }
        // 行车日志
        if (ts.contains("行车日志")) {
            tabsc.add(Tab.builder().name("行车日志").icon(R.drawable.ic_home_xcrz).build());
        }
        // 跟车管理
        if (ts.contains("跟车管理")) {
            tabsc.add(Tab.builder().name("跟车管理").icon(R.drawable.ic_home_gcgl).build());
        }
        if (ts.contains("继续教育")) {
            tabsc.add(Tab.builder().name("继续教育").icon(R.drawable.ic_home_jxjy).build());
        }
        if (ts.contains("诚信考核")) {
            tabsc.add(Tab.builder().name("诚信考核").icon(R.drawable.ic_home_cxkh).build());
        }
        if (ts.contains("双预防管控")) {
            tabsc.add(Tab.builder().name("双预防管控").icon(R.drawable.icon_14).build());
        }
        if (ts.contains("双预防隐患清单")) {
            tabsc.add(Tab.builder().name("双预防隐患清单").icon(R.drawable.icon_15).build());
        }
        // tabsd is filled like the other groups but is never checked in setGone; its grid is not
        // tied to any of the three section containers toggled there.
        tabsd = new ArrayList<>();

        if (ts.contains("入职申请")) {
            tabsd.add(Tab.builder().name("入职申请").icon(R.drawable.ic_home_rzsq).build());
        }
        if (ts.contains("离职申请")) {
            tabsd.add(Tab.builder().name("离职申请").icon(R.drawable.ic_home_lizhi).build());
        }
        if (ts.contains("请假申请")) {
            tabsd.add(Tab.builder().name("请假申请").icon(R.drawable.ic_home_qingjia).build());
        }
        if (ts.contains("用印申请")) {
            tabsd.add(Tab.builder().name("用印申请").icon(R.drawable.ic_home_yongyin).build());
        }
        if (ts.contains("费用申请")) {
            tabsd.add(Tab.builder().name("费用申请").icon(R.drawable.ic_home_feiyong).build());
        }
        if (ts.contains("证件使用")) {
            tabsd.add(Tab.builder().name("证件使用").icon(R.drawable.ic_home_zjsy).build());
        }
        if (ts.contains("经费报销")) {
            tabsd.add(Tab.builder().name("经费报销").icon(R.drawable.ic_home_jingfei).build());
        }
        if (ts.contains("物资申请")) {
            tabsd.add(Tab.builder().name("物资申请").icon(R.drawable.ic_home_wuzi).build());
        }
        if (ts.contains("安全生产经费申请")) {
            // This label contains a carriage return plus newline, matched exactly by the
            // 安全生产\r\n经费申请 case in the listener.
            tabsd.add(Tab.builder().name("安全生产\r\n经费申请").icon(R.drawable.ic_home_aqsc).build());
        }
        // addData appends to whatever each adapter already holds; here the adapters were created
        // just above, so each starts with only the freshly built list.
        adapter.addData(tabs);
        adapterb.addData(tabsb);
        adapterc.addData(tabsc);
        adapterd.addData(tabsd);
        // Sets the initial state: each of the three sections is shown only when its list is
        // non-empty, and znr and the back arrow are hidden.
        setGone(false);
    }

    @Override
    public void onResume() {
        // The counts are fetched on every resume, so returning from a list screen refreshes them;
        // the three calls run independently and may finish in any order, since each touches only
        // its own tab.
        super.onResume();
        // A call that fails or returns no body does nothing, so the tab keeps its previous count,
        // which after initDate is zero.
        RequestBase.create().post("query/queryJobCountByType", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject t = response.body();
                // Only a body whose code field equals 200 is used; anything else is ignored
                // silently.
                if (t != null && t.getInteger("code") == 200) {
                    // Missing dbCount in the data object falls back to 0 instead of null.
                    Integer dbCount = t.getJSONObject("data").getIntValue("dbCount", 0);
                    // Tabs are found by display name, so if the user lacks the 我的待办 permission no
                    // tab matches and neither the count nor the launcher badge is updated.
                    for (Tab tab : tabs) {
                        if (Objects.equals(tab.getName(), "我的待办")) {
                            tab.setCount(dbCount);
                            // The launcher badge mirrors the pending-job count, and it is set here
                            // only, from inside the matching-tab branch.
                            testNotify(dbCount);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
            }
        });
        // Meeting count goes to the 加入会议 tab in the first grid; here data is a plain integer
        // rather than an object holding fields.
        RequestBase.create().post("query/queryMyMeetingCount", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject t = response.body();
                if (t != null && t.getInteger("code") == 200) {
                    Integer data = t.getInteger("data");
                    for (Tab tab : tabs) {
                        if (Objects.equals(tab.getName(), "加入会议")) {
                            tab.setCount(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
            }
        });
        // Sends type 5 and stage 3 as the query; the reply is shown on the 行车日志 tab, which lives
        // in tabsc, so it is adapterc that gets refreshed.
        RequestBase.create().post("job/queryMyJobCountByTypeAndStage", JSONObject.of("type", 5, "stage", 3)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject t = response.body();
                if (t != null && t.getInteger("code") == 200) {
                    Integer data = t.getInteger("data");
                    // Like the other callbacks, this changes nothing when the user has no 行车日志
                    // tab.
                    for (Tab tab : tabsc) {
                        if (Objects.equals(tab.getName(), "行车日志")) {
                            tab.setCount(data);
                            adapterc.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
            }
        });
    }

    /**
     * One listener is shared by all four adapters; its adapter parameter hides the adapter field,
     * so getItem reads from whichever grid was tapped.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Tab item = (Tab) adapter.getItem(position);
            // Dispatch is by exact label text, including the \n and \r\n labels; a label with no
            // case falls through the switch and the tap does nothing.
            switch (item.getName()) {
                case "下发通知":
                case "公告通知":
                    startActivity(new Intent(context, NoticeActivity.class));
                    break;
                // 办公管理 is the only tab that opens no activity: it switches this fragment to its
                // second view via setGone(true).
                case "办公管理":
                    setGone(true);
                    break;
                case "加入会议":
                    startActivity(new Intent(context, MyMeetingListActivity.class));
                    break;
                case "发起会议":
                    startActivity(new Intent(context, ConferenceInitiationActivity.class));
                    break;
                case "我的待办":
                    startActivity(new Intent(context, MyJobListActivity.class));
                    break;
                case "投诉建议":
                    startActivity(new Intent(context, ComplaintActivity.class));
                    break;
                case "组织架构":
                    startActivity(new Intent(context, OrganizationalStructureActivity.class));
                    break;

                case "年检年审记录":
                    startActivity(new Intent(context, AnnualInspectionApplyListActivity.class));
                    break;
                case "事故记录":
                    startActivity(new Intent(context, AccidentListActivity.class));
                    break;
                case "车保记录":
                    startActivity(new Intent(context, InsuranceListActivity.class));
                    break;
                case "违章查询":
                    startActivity(new Intent(context, ViolationListActivity.class));
                    break;
                // Must stay byte-for-byte equal to the label built for the tabsb entry, newline
                // included.
                case "罐体年度检测\n记录":
                    startActivity(new Intent(context, TankInspectionApplyListActivity.class));
                    break;
                case "运输任务派单":
                case "任务派单":
                    startActivity(new Intent(context, TaskSendActivity.class));
                    break;
                case "出车检查":
                case "关联派单":
                    startActivity(new Intent(context, DepartApplyActivity.class));
                    break;
                // 二级维护
                case "二级维护":
                    startActivity(new Intent(context, SecondMaintainApplyActivity.class));
                    break;
                // 罐体日常检查
                case "罐体日常检查":
                case "罐体检查":
                    startActivity(new Intent(context, TankCheckApplyActivity.class));
                    break;
                // 隐患排查
                case "隐患排查":
                    startActivity(new Intent(context, TroubleCheckApplyActivity.class));
                    break;
                // 车辆新增
                case "车辆新增":
                    startActivity(new Intent(context, CarApplyActivity.class));
                    break;
                // 报废转出
                case "报废转出":
                    startActivity(new Intent(context, ScrapApplyActivity.class));
                    break;
                case "车辆年检年审":
                case "车辆年检":
                case "年检年审":
                    startActivity(new Intent(context, YearInspectActivity.class));
                    break;
                // 保养管理
                case "保养管理":
                    startActivity(new Intent(context, MaintainApplyActivity.class));
                    break;
                // 罐体年度检测
                case "罐体检测":
                case "罐体年度检测":
                    startActivity(new Intent(context, TankInspectionApplyActivity.class));
                    break;
                case "跟车管理":
                    startActivity(new Intent(context, CarFollowActivity.class));
                    break;
                case "行车日志":
                    startActivity(new Intent(context, LogListActivity.class));
                    break;
                case "继续教育":
                    startActivity(new Intent(context, ContinueEducateActivity.class));
                    break;
                case "诚信考核":
                    startActivity(new Intent(context, HonestExamActivity.class));
                    break;
                case "入职申请":
                    startActivity(new Intent(context, EntryApplyActivity.class));
                    break;
                case "离职申请":
                    startActivity(new Intent(context, QuitApplyActivity.class));
                    break;
                case "请假申请":
                    startActivity(new Intent(context, LeaveApplyActivity.class));
                    break;
                case "用印申请":
                    startActivity(new Intent(context, UseSealApplyActivity.class));
                    break;
                case "费用申请":
                    startActivity(new Intent(context, CostApplyActivity.class));
                    break;
                case "证件使用":
                    startActivity(new Intent(context, CertificatesApplyActivity.class));
                    break;
                case "经费报销":
                    startActivity(new Intent(context, ReimbursementApplyActivity.class));
                    break;
                case "物资申请":
                    startActivity(new Intent(context, MaterialApplyActivity.class));
                    break;
                case "安全费用":
                case "安全生产\r\n经费申请":
                    startActivity(new Intent(context, CostSafeApplyActivity.class));
                    break;
                case "双预防管控":
                    Intent intent = new Intent(context, DualPreventionListActivity.class);
                    startActivity(intent);
                    break;
                case "双预防隐患清单":
                    Intent intent2 = new Intent(context, DualDangerListActivity.class);
                    startActivity(intent2);
                    break;
                case "维修申请":
                    startActivity(new Intent(context, RepairApplyActivity.class));
                    break;
            }
        }
    };


    /**
     * 点击事件
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        // The back arrow is visible only after setGone(true), and tapping it restores the section
        // view.
        switch (view.getId()) {
            case R.id.back:
                setGone(false);
                break;
        }
    }

    /**
     * 设置消息数
     */
    public void testNotify(Integer count) {
        // Passes the count straight to ShortcutBadger, which sets the number shown on the app's
        // launcher icon.
        ShortcutBadger.applyCount(context, count);
    }

    /**
     * 获取消息通道的id
     */
    public String getChannelId() {
        NotificationChannel channel;
        // The channel id is fixed at "1" and the channel is built with default importance, red
        // lights and badges allowed. The NotificationChannel API needs Android 8.0 (API 26) or
        // later, and mNotificationManager must already be set.
        channel = new NotificationChannel("1",
                "com.dorsara.wisemana", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        //允许显示桌面角标
        channel.setShowBadge(true);
        mNotificationManager.createNotificationChannel(channel);
        // Returns the same id that was just registered, for use when building notifications on
        // this channel.
        return channel.getId();
    }

    /**
     * 设置首页显示
     */
    private void setGone(boolean state) {
        // true hides all three sections and shows znr with the back arrow; false restores the
        // sections according to their lists and hides znr and the arrow.
        if (state) {
            zhgl.setVisibility(View.GONE);
            jlgl.setVisibility(View.GONE);
            gzgl.setVisibility(View.GONE);
            znr.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
        } else {
            // Each container's visibility follows its own list. Example: with tabs holding one
            // entry, tabsb empty and tabsc holding three, zhgl and gzgl show and jlgl is hidden.
            if (tabs.size() == 0) {
                zhgl.setVisibility(View.GONE);
            } else {
                zhgl.setVisibility(View.VISIBLE);
            }
            if (tabsb.size() == 0) {
                jlgl.setVisibility(View.GONE);
            } else {
                jlgl.setVisibility(View.VISIBLE);
            }
            if (tabsc.size() == 0) {
                gzgl.setVisibility(View.GONE);
            } else {
                gzgl.setVisibility(View.VISIBLE);
            }
            // On the false path znr and the arrow are hidden whether or not any section is shown,
            // so an account with no tabs in the first three groups sees none of these three
            // sections.
            znr.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }
    }

}
