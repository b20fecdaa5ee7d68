/*
 * Shows approval tasks as a paged card list filtered by three tabs, 待办, 已办 and 全部, each mapped to
 * a value of the shared state field. Selecting a tab rewrites state and asks pageinfo to reload.
 * pageinfo holds nextPageListener, whose NextPage sends state with a page index and size, turns
 * each returned Job into a TemplateWindow card and reports the cards, or a failure, back to
 * pageinfo. Each onResume separately fetches the pending count and shows it as a badge on the
 * first tab. Tapping a card passes its Job as JSON to TemplateApproveDetailActivity.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Job;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的待办
 */
public class MyJobListActivity extends MyTemplateActivity {

	/**
	 * The layout is set up before initDate, because initDate works on inherited views such as
	 * title, tabSegment, swipeLayout and detailList.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_template);
		initDate();
	}

	/**
	 * The badge is refetched on every resume, not only on creation, so coming back from the detail
	 * screen shows a fresh count.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//获取每一种的数量
		RequestBase.create().post("query/queryJobCountByType", JSONObject.of())
				.enqueue(new Callback<JSONObject>() {
					// Only a body with code 200 and a present data object changes the badge; any
					// other response, and onFailure, leave the previous badge as it was.
					@Override
					public void onResponse(Call<JSONObject>call, Response<JSONObject>response) {
						// The response can arrive after the user has left the screen; returning
						// early keeps it from touching tabSegment while the activity is finishing.
						if (isFinishing()){return;}
						JSONObject body = response.body();
						if (body != null && body.getInteger("code") == 200) {
							JSONObject data = body.getJSONObject("data");
							if (data==null){return;}
							// A missing dbCount defaults to 0, so the badge is set to 0 rather
							// than left unchanged.
							int dbCount = data.getIntValue("dbCount", 0);
							// Only tab 0 (待办) carries a count; the null check skips the update
							// when getTab(0) yields no tab.
							QMUITab tab = tabSegment.getTab(0);
							if (tab!=null) {
								tab.setSignCount(dbCount);
								// notifyDataChanged follows the change to the tab so the segment
								// redraws with the new sign count.
								tabSegment.notifyDataChanged();
							}
						}
					}

					// A failed count request is ignored; the list itself is loaded by
					// nextPageListener and is not affected.
					@Override
					public void onFailure(Call<JSONObject>call, Throwable t) {
					}
				});
	}


	/**
	 * Builds, in order, the tabs, the tab listener, the list adapter and its click handler, and
	 * last pageinfo, so pageinfo receives an adapter that is already attached to detailList.
	 */
	private void initDate() {
		title.setText("我的待办");
		tabSegment.setVisibility(View.VISIBLE);
		// One builder is reused for all three tabs: setText replaces its label before each build,
		// while the centered gravity set here carries over to every tab.
		QMUITabBuilder tabBuilder = tabSegment.tabBuilder()
				.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tabSegment.addTab(tabBuilder.setText("待办").build(mContext));
		tabSegment.addTab(tabBuilder.setText("已办").build(mContext));
		tabSegment.addTab(tabBuilder.setText("全部").build(mContext));

		// The first tab is selected before the listener is added, so this selection does not
		// trigger a flushPage. The initial state is 1, matching this first tab.
		tabSegment.selectTab(0);
		tabSegment.notifyDataChanged();
		tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
			// Maps tab position to state: 0 gives 1 (待办), 1 gives 2 (已办), 2 gives null (全部). For
			// example, tapping 已办 sets state to 2, and the next NextPage call passes 2 to
			// queryJobList.
			@Override
			public void onTabSelected(int position) {
				switch (position) {
					case 0:
						state = 1;
						break;
					case 1:
						state = 2;
						break;
					case 2:
						state = null;
						break;
					case 3:
						state = 3;
						break;
				}
				// state is assigned before flushPage so that any page request made for the reload
				// reads the new filter; calling flushPage first could fetch the previous tab's
				// data.
				pageinfo.flushPage();
			}

			// Double tap, unselect and reselect do nothing, so tapping the tab that is already
			// selected does not reload the list.
			@Override
			public void onDoubleTap(int index) {
			}

			@Override
			public void onTabUnselected(int index) {
			}

			@Override
			public void onTabReselected(int index) {
			}

		});

		swipeLayout.setVisibility(View.VISIBLE);
		detailList.setLayoutManager(new LinearLayoutManager(this));
		// adapter is the inherited field; the same instance goes to detailList and to PageInfo, so
		// the cards that pageinfo loads appear in this list.
		adapter = new TemplateListAdapter();
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Both casts hold because NextPage adds only TemplateWindow cards, and each card
				// is built with its Job as rawData.
				TemplateWindow item = (TemplateWindow) adapter.getItem(position);
				Job job = (Job) item.getRawData();
				Intent intent = new Intent(mContext, TemplateApproveDetailActivity.class);
				// The whole Job is passed as a fastjson string under the key "job" rather than as
				// an object extra.
				intent.putExtra("job", JSONObject.toJSONString(job));
				startActivity(intent);
				// The null check comes first because state is null on the 全部 tab, and comparing a
				// null Integer with 3 would unbox it and throw. When state is 3 the job id is
				// posted to query/updateApproveUserState; both callbacks are empty, so the outcome
				// changes nothing on screen.
				if (state != null && state == 3) {
					RequestBase.create().post("query/updateApproveUserState", JSONObject.of("id", job.getId()))
							.enqueue(new Callback<JSONObject>() {
								@Override
								public void onResponse(Call<JSONObject>call, Response<JSONObject>response) {
								}

								@Override
								public void onFailure(Call<JSONObject>call, Throwable t) {
								}
							});
				}
			}
		});

		detailList.setAdapter(adapter);
		// PageInfo receives the page listener, the refresh layout and the adapter together; it
		// must exist before any tab selection, because onTabSelected calls pageinfo.flushPage.
		pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
	}

	/**
	 * Bound by ButterKnife to R.id.back; finishing the activity is the only action taken.
	 */
	@OnClick({R.id.back})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

		}
	}

	/**
	 * Current filter passed to queryJobList: 1 for 待办, 2 for 已办, null for 全部. It is an Integer so
	 * that null can stand for 全部, and it starts at 1 to match tab 0.
	 */
	Integer state = 1;
	boolean flush = false;

	/**
	 * NextPage forwards index and size unchanged to queryJobList along with state, so the filter
	 * used is whatever state holds when the request is made, not when the list was last shown.
	 */
	PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
		@Override
		public void NextPage(Integer index, Integer size) {
			//获取待办列表
			RequestBase.create(JobHttpService.class)
					.queryJobList(state, index, size)
					.enqueue(new Callback<RestResponse<com.dorsara.wisemana.bean.PageInfo<Job>>>() {
						@Override
						public void onResponse(Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<Job>>>call, Response<RestResponse<com.dorsara.wisemana.bean.PageInfo<Job>>>response) {
							// Same guard as in onResume: a late response for a finishing activity
							// is dropped without telling pageinfo.
							if (isFinishing()){return;}
							RestResponse<com.dorsara.wisemana.bean.PageInfo<Job>> body = response.body();
							// Code 200 counts as success even without data: a null page or a null
							// list becomes an empty list, so loadSuccess receives zero cards
							// instead of loadFail being called. A missing body or any other code
							// goes to loadFail.
							if (body != null && body.getCode() == 200) {
								com.dorsara.wisemana.bean.PageInfo<Job> data = body.getData();
								List<Job> jobList = data!=null && data.getList()!=null?data.getList():new ArrayList<>();
								List<TemplateWindow> apps = new ArrayList<>();
								// Each card starts with a generic title, the formatted creation
								// time and the Job as rawData; the type switch below then replaces
								// the title and appends detail rows.
								for (Job job : jobList) {
									TemplateWindow app = TemplateWindow.builder()
											.title(job.getApplyUserName() + "发起的待办任务")
											.time(StringUtil.DateFormat(job.getCreateDt()))
											.rawData(job)
											.build();
									// getObject holds the type-specific fields; each case reads
									// its own keys, and a key that is absent gives a null row
									// value from getString.
									JSONObject jSONObject = job.getObject();
									// The try covers the whole type switch. If a case throws
									// partway, for example on a null jSONObject at its first read,
									// the card keeps the title and rows set before the throw and
									// is still listed with its status row.
									try {
										// Types with no case here, such as 3 or 34, keep the
										// generic 发起的待办任务 title and get no detail rows.
										switch (job.getType()) {
											case 0:
												app.setTitle(job.getApplyUserName() + "发起的入职申请");
												app.addItem(Item.builder().name("姓名").value(jSONObject.getString("name")).valueType(0).build());
												app.addItem(Item.builder().name("联系电话").value(jSONObject.getString("phone")).valueType(0).build());
												app.addItem(Item.builder().name("所属部门").value(jSONObject.getString("deptName")).valueType(0).build());
												break;
											case 1:
												app.setTitle(job.getApplyUserName() + "发起的离职申请");
												app.addItem(Item.builder().name("姓名").value(jSONObject.getString("realName")).valueType(0).build());
												app.addItem(Item.builder().name("部门名称").value(jSONObject.getString("deptName")).valueType(0).build());
												app.addItem(Item.builder().name("入职日期").value(jSONObject.getString("joinDt")).valueType(0).build());
												break;
											case 2:
												app.setTitle(job.getApplyUserName() + "发起的请假审批");
												app.addItem(Item.builder().name("姓名").value(jSONObject.getString("userName")).valueType(0).build());
												// Leave codes 0 to 5 map to labels; a code outside
												// the map, or a missing type key, makes get return
												// null, so the row shows no value and nothing
												// throws.
												app.addItem(Item.builder().name("请假类型").value(new HashMap<Integer, String>() {
													{
														put(0, "事假");
														put(1, "病假");
														put(2, "年假");
														put(3, "调休");
														put(4, "产假");
														put(5, "婚假");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												app.addItem(Item.builder().name("开始时间").value(jSONObject.getString("startDt")).valueType(0).build());
												app.addItem(Item.builder().name("结束时间").value(jSONObject.getString("endDt")).valueType(0).build());
												break;
											case 4:
												app.setTitle(job.getApplyUserName() + "发起的车辆新增申请");
												app.addItem(Item.builder().name("车队名称").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("车辆类型").value(jSONObject.getString("carType")).valueType(0).build());
												app.addItem(Item.builder().name("品牌").value(jSONObject.getString("brand")).valueType(0).build());
												break;
											case 5:
												app.setTitle(job.getApplyUserName() + "发起的关联派单");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("押运员").value(jSONObject.getString("escortUserName")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												break;
											case 6:
												app.setTitle(job.getApplyUserName() + "发起的隐患排查");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												break;
											case 7:
												app.setTitle(job.getApplyUserName() + "发起的二级维护");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("费用").value(jSONObject.getString("cost")).valueType(0).build());
												break;
											case 8:
												app.setTitle(job.getApplyUserName() + "发起的维修管理");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("所属车队").value(jSONObject.getString("captainDeptName")).valueType(0).build());
												break;
											case 9:
												app.setTitle(job.getApplyUserName() + "发起的保养管理");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车辆类型").value(jSONObject.getString("carType")).valueType(0).build());
												break;
											case 10:
												app.setTitle(job.getApplyUserName() + "发起的年审管理");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("检测/评定日期").value(jSONObject.getString("checkDt")).valueType(0).build());
												break;
											case 11:
												app.setTitle(job.getApplyUserName() + "发起的罐体年度检测");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("检测/评定单位").value(jSONObject.getString("checkDt")).valueType(0).build());
												break;
											case 12:
												app.setTitle(job.getApplyUserName() + "发起的罐体日常检查");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("本次罐检日期").value(jSONObject.getString("realCheckDt")).valueType(0).build());
												break;
											case 13:
												app.setTitle(job.getApplyUserName() + "发起的事故管理");

												app.addItem(Item.builder().name("报告人").value(jSONObject.getString("reportUserName")).valueType(0).build());
												app.addItem(Item.builder().name("联系电话").value(jSONObject.getString("phone")).valueType(0).build());
												app.addItem(Item.builder().name("来电时间").value(jSONObject.getString("phoneDt")).valueType(0).build());
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												break;
											case 14:
												app.setTitle(job.getApplyUserName() + "发起的报废转出");
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("realName")).valueType(0).build());
												app.addItem(Item.builder().name("申请日期").value(jSONObject.getString("scrapDt")).valueType(0).build());
												// Unlike the map lookups, this calls equals on the
												// Integer itself, so a missing type throws; the
												// catch then keeps the card with only its 申请人 and
												// 申请日期 rows. Any value other than 0 is shown as 转出.
												app.addItem(Item.builder().name("类型").value(jSONObject.getInteger("type").equals(0) ? "报废" : "转出").valueType(0).build());
												break;
											case 15:
												app.setTitle(job.getApplyUserName() + "发起的保险管理");
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("realName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												// Insurance codes 0 to 2 have labels; other codes
												// give a null row value.
												app.addItem(Item.builder().name("保险类别").value(new HashMap<Integer, String>() {
													{
														put(0, "交强险");
														put(1, "商业险");
														put(2, "承运人责任险");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												break;
											case 16:
												app.setTitle(job.getApplyUserName() + "发起的跟车管理");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("车辆类型").value(jSONObject.getString("type")).valueType(0).build());
												app.addItem(Item.builder().name("跟车人").value(jSONObject.getString("followUserName")).valueType(0).build());
												break;
											case 17:
												app.setTitle(job.getApplyUserName() + "发起的物资申请");
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("applyUserName")).valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												break;
											case 18:
												app.setTitle(job.getApplyUserName() + "发起的费用申请");
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("金额").value(jSONObject.getString("money")).valueType(0).build());
												app.addItem(Item.builder().name("事由").value(jSONObject.getString("reason")).valueType(0).build());
												break;
											case 19:
												app.setTitle(job.getApplyUserName() + "发起的安全生产经费申请");
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("applyUserName")).valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												// Ten summary codes, 0 to 9, have labels; any other
												// code leaves the 内容摘要 row empty.
												app.addItem(Item.builder().name("内容摘要").value(new HashMap<Integer, String>() {
													{
														put(0, "车辆检测");
														put(1, "罐体检测");
														put(2, "gps服务费");
														put(3, "gps设备更新维修费用");
														put(4, "安全防护用品购买");
														put(5, "劳动防护用品购买");
														put(6, "安全培训");
														put(7, "应急救援相关支出");
														put(8, "重大危险源的评估整改");
														put(9, "安全生产检查、评价、咨询和标准化建设支出");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												app.addItem(Item.builder().name("金额").value(jSONObject.getString("money")).valueType(0).build());
												break;
											case 20:
												app.setTitle(job.getApplyUserName() + "发起的经费报销申请");
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("applyUserName")).valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("报销日期").value(jSONObject.getString("reimbursementDt")).valueType(0).build());
												app.addItem(Item.builder().name("报销内容").value(jSONObject.getString("content")).valueType(0).build());
												app.addItem(Item.builder().name("金额").value(jSONObject.getString("money")).valueType(0).build());
												break;
											case 21:
												app.setTitle(job.getApplyUserName() + "发起的继续教育");
												app.addItem(Item.builder().name("提交人").value(jSONObject.getString("realName")).valueType(0).build());
												app.addItem(Item.builder().name("上次继续教育时间").value(jSONObject.getString("lastEducateDt")).valueType(0).build());
												app.addItem(Item.builder().name("本次教育时间").value(jSONObject.getString("educateDt")).valueType(0).build());
												app.addItem(Item.builder().name("继续教育方式").value(jSONObject.getString("way")).valueType(0).build());
												break;
											case 22:
												app.setTitle(job.getApplyUserName() + "发起的诚信考核");
												app.addItem(Item.builder().name("提交人").value(jSONObject.getString("realName")).valueType(0).build());
												app.addItem(Item.builder().name("上次诚信考核日期").value(jSONObject.getString("lastExamDt")).valueType(0).build());
												app.addItem(Item.builder().name("本次诚信考核日期").value(jSONObject.getString("educateDt")).valueType(0).build());
												app.addItem(Item.builder().name("诚信考核方式").value(jSONObject.getString("way")).valueType(0).build());
												break;
											case 23:
												// Type 23 produces the same three rows as type 1
												// under the same title.
												app.setTitle(job.getApplyUserName() + "发起的离职申请");
												app.addItem(Item.builder().name("姓名").value(jSONObject.getString("realName")).valueType(0).build());
												app.addItem(Item.builder().name("部门名称").value(jSONObject.getString("deptName")).valueType(0).build());
												app.addItem(Item.builder().name("入职日期").value(jSONObject.getString("joinDt")).valueType(0).build());
												break;
											case 24:
												app.setTitle(job.getApplyUserName() + "发起的用印申请");
												// Types 24 and 31 build the same rows and differ
												// only in the fixed 申请类型 text, 借出 here and 现盖 for
												// 31.
												app.addItem(Item.builder().name("申请类型").value("借出").valueType(0).build());
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("applyUserName")).valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("申请日期").value(jSONObject.getString("applyDt")).valueType(0).build());
												// Seal type and seal category come from two separate
												// keys, type and useType, each looked up in its own
												// map, so one can be empty while the other shows.
												app.addItem(Item.builder().name("用章类型").value(new HashMap<Integer, String>() {
													{
														put(0, "公章");
														put(1, "财务专用章");
														put(2, "合同章");
														put(3, "法人章");
														put(4, "党支部");
														put(5, "工会（法人章）");
														put(6, "工会（财务章）");
														put(7, "工会（公章）");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												app.addItem(Item.builder().name("用章类别").value(new HashMap<Integer, String>() {
													{
														put(0, "内部");
														put(1, "外部");
													}
												}.get(jSONObject.getInteger("useType"))).valueType(0).build());
												break;
											case 25:
												app.setTitle(job.getApplyUserName() + "发起的年检/年审申请");
												app.addItem(Item.builder().name("车牌号码").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员姓名").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("上次年检/年审日期").value(jSONObject.getString("lastInspectDt")).valueType(0).build());
												app.addItem(Item.builder().name("年检/年年检日期").value(jSONObject.getString("inspectDt")).valueType(0).build());
												break;
											case 26:
												app.setTitle(job.getApplyUserName() + "发起的证件申请");
												// Types 26, 32 and 33 share their rows and differ
												// only in the fixed 申请类型 text: 原件, 纸质版 and 电子版.
												app.addItem(Item.builder().name("申请类型").value("原件").valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("证件类别").value(new HashMap<Integer, String>() {
													{
														put(0, "公司证件");
														put(1, "人员证件");
														put(2, "车辆证件");
														put(3, "合作单位证件");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												break;
											case 27:
												// Types 27 and 28 produce identical cards; the way
												// code 0 shows 线上, 1 shows 线下, and any other code
												// leaves the row empty.
												app.setTitle(job.getApplyUserName() + "发起的宣教");
												app.addItem(Item.builder().name("宣教车辆").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("当事人姓名").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("联系电话").value(jSONObject.getString("phone")).valueType(0).build());
												app.addItem(Item.builder().name("宣教方式").value(new HashMap<Integer, String>() {
													{
														put(0, "线上");
														put(1, "线下");
													}
												}.get(jSONObject.getInteger("way"))).valueType(0).build());
												break;
											case 28:
												app.setTitle(job.getApplyUserName() + "发起的宣教");
												app.addItem(Item.builder().name("宣教车辆").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("当事人姓名").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("联系电话").value(jSONObject.getString("phone")).valueType(0).build());
												app.addItem(Item.builder().name("宣教方式").value(new HashMap<Integer, String>() {
													{
														put(0, "线上");
														put(1, "线下");
													}
												}.get(jSONObject.getInteger("way"))).valueType(0).build());
												break;
											case 29:
												app.setTitle(job.getApplyUserName() + "发起的年度提取和使用计划");
												app.addItem(Item.builder().name("年度").value(jSONObject.getString("year")).valueType(0).build());
												break;
											case 30:
												// Type 30 uses the same rows and leave-type map as
												// type 2; only the title differs.
												app.setTitle(job.getApplyUserName() + "发起的请假审批流程");
												app.addItem(Item.builder().name("姓名").value(jSONObject.getString("userName")).valueType(0).build());
												app.addItem(Item.builder().name("请假类型").value(new HashMap<Integer, String>() {
													{
														put(0, "事假");
														put(1, "病假");
														put(2, "年假");
														put(3, "调休");
														put(4, "产假");
														put(5, "婚假");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												app.addItem(Item.builder().name("开始时间").value(jSONObject.getString("startDt")).valueType(0).build());
												app.addItem(Item.builder().name("结束时间").value(jSONObject.getString("endDt")).valueType(0).build());
												break;
											case 31:
												app.setTitle(job.getApplyUserName() + "发起的用印申请");
												app.addItem(Item.builder().name("申请类型").value("现盖").valueType(0).build());
												app.addItem(Item.builder().name("申请人").value(jSONObject.getString("applyUserName")).valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("申请日期").value(jSONObject.getString("applyDt")).valueType(0).build());
												app.addItem(Item.builder().name("用章类型").value(new HashMap<Integer, String>() {
													{
														put(0, "公章");
														put(1, "财务专用章");
														put(2, "合同章");
														put(3, "法人章");
														put(4, "党支部");
														put(5, "工会（法人章）");
														put(6, "工会（财务章）");
														put(7, "工会（公章）");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												app.addItem(Item.builder().name("用章类别").value(new HashMap<Integer, String>() {
													{
														put(0, "内部");
														put(1, "外部");
													}
												}.get(jSONObject.getInteger("useType"))).valueType(0).build());
												break;
											case 32:
												app.setTitle(job.getApplyUserName() + "发起的证件申请");
												app.addItem(Item.builder().name("申请类型").value("纸质版").valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("证件类别").value(new HashMap<Integer, String>() {
													{
														put(0, "公司证件");
														put(1, "人员证件");
														put(2, "车辆证件");
														put(3, "合作单位证件");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												break;
											case 33:
												app.setTitle(job.getApplyUserName() + "发起的证件申请");
												app.addItem(Item.builder().name("申请类型").value("电子版").valueType(0).build());
												app.addItem(Item.builder().name("申请人部门").value(jSONObject.getString("applyDeptName")).valueType(0).build());
												app.addItem(Item.builder().name("证件类别").value(new HashMap<Integer, String>() {
													{
														put(0, "公司证件");
														put(1, "人员证件");
														put(2, "车辆证件");
														put(3, "合作单位证件");
													}
												}.get(jSONObject.getInteger("type"))).valueType(0).build());
												break;

											case 35:
												app.setTitle(job.getApplyUserName() + "发起的维修申请（内嵌）");
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverUserName")).valueType(0).build());
												app.addItem(Item.builder().name("车队长").value(jSONObject.getString("captainUserName")).valueType(0).build());
												app.addItem(Item.builder().name("所属车队").value(jSONObject.getString("captainDeptName")).valueType(0).build());
												break;
											case 36:
												app.setTitle(job.getApplyUserName() + "发起的安全培训考试");
												app.addItem(Item.builder().name("年份").value(jSONObject.getString("year")).valueType(0).build());
												app.addItem(Item.builder().name("月份").value(jSONObject.getString("month")).valueType(0).build());
												app.addItem(Item.builder().name("主题").value(jSONObject.getString("topic")).valueType(0).build());
												break;
											// Types 40, 41 and 42 fall through to one shared card,
											// which reads driverName rather than the
											// driverUserName key that the vehicle cases use.
											case 40:
											case 41:
											case 42:
												app.setTitle(job.getApplyUserName() + "发起的双预防待办");
												app.addItem(Item.builder().name("驾驶员").value(jSONObject.getString("driverName")).valueType(0).build());
												app.addItem(Item.builder().name("车牌号").value(jSONObject.getString("carNumber")).valueType(0).build());
												app.addItem(Item.builder().name("隐患内容").value(jSONObject.getString("dangerItems")).valueType(0).build());
												break;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									// Runs outside the try and after the type rows, so the status
									// row comes after any detail rows. State 0 adds a 待办 badge and
									// 1 a 已办 badge, each with valueType 4 and its own colors
									// instead of the plain 0; any other state adds no status row.
									switch (job.getState()) {
										case 0:
											app.addItem(Item.builder().name("状态").value("待办").valueType(4).bgColor(R.color.buttondaiqueren).textColor(R.color.buttonTextCheng).build());
											break;
										case 1:
											app.addItem(Item.builder().name("状态").value("已办").valueType(4).bgColor(R.color.buttontongyi).textColor(R.color.buttonTextLv).build());
											break;
									}
									// Cards are added in the order the server returned the jobs.
									apps.add(app);
								}
								// The converted page goes back to pageinfo, the object built with
								// this listener, which pairs it with the request it started.
								pageinfo.loadSuccess(apps);
							} else {
								pageinfo.loadFail();
							}
						}

						@Override
						public void onFailure(Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<Job>>>call, Throwable t) {
							// A failed request reports loadFail unless the activity is finishing,
							// the same guard used in onResponse.
							if (isFinishing()){return;}
							pageinfo.loadFail();
						}
					});
		}
	};
}
