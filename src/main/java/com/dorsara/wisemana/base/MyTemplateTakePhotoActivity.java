/*
 * Base for list-and-search screens that also take photos, built on MyTakePhotoActivity. It
 * declares the same bound views as MyTemplateActivity except right, beforelist and afterlist, and
 * it has no tab, detail or paging helpers. MyTemplateTakePhotoActivity_ViewBinding fills the
 * views; subclasses assign dynamicUtil, pageinfo and adapter.
 */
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
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;

/**
 * 列表要查询的界面的基类
 */

public class MyTemplateTakePhotoActivity<T extends ViewDataBinding> extends MyTakePhotoActivity<T> {

    /**
     * All thirteen ids below are looked up as required views, so a subclass layout must contain
     * each of them.
     */
    @BindView(R.id.title)
    public TextView title;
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


    //初始化一些公共参数
    public DynamicUtil dynamicUtil;
    /**
     * Nothing here assigns pageinfo or adapter; subclasses must assign them before use.
     */
    public PageInfo<TemplateWindow> pageinfo;  //列表

    public TemplateListAdapter adapter;    //列表的适配器

}
