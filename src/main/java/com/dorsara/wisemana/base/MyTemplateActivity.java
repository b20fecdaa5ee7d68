package com.dorsara.wisemana.base;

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
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.ApproveUserListAdapter;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;

/**
 * 列表要查询的界面的基类
 */

public class MyTemplateActivity<T extends ViewDataBinding> extends MyActivity<T> {

    /**
     * Each field below is filled by the generated binding, which requires every id to exist in the
     * layout with a matching view type. A missing id or a different widget class fails when the
     * activity binds.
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
     * Paging state for the main list. It is declared here but not created, so each subclass must
     * assign it before use.
     */
    public PageInfo<TemplateWindow> pageinfo;  //列表

    /**
     * Adapters are left null here. A subclass creates the ones it needs and attaches them to the
     * matching RecyclerView.
     */
    public TemplateListAdapter adapter;    //列表的适配器
    public ApproveUserListAdapter lcadapter;//流程列表的适配器
    public TemplateListAdapter beforeadapter;  //列表的适配器
    public TemplateListAdapter afteradapter;  //列表的适配器

}
