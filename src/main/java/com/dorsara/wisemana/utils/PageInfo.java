/*
 * Drives paged loading for a list backed by a BaseQuickAdapter and a SwipeRefreshLayout. The
 * caller's NextPageListener receives a 1-based page number and a page size, performs the load, and
 * must then report back through loadSuccess or loadFail. pageNum counts pages already applied: a
 * pull-to-refresh resets it to 0, so the next result replaces the list, while each
 * scroll-triggered load appends. The adapter's load-more state is switched on and off around each
 * request.
 */
package com.dorsara.wisemana.utils;

import android.graphics.Color;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dorsara.wisemana.bean.PageSerializable;
import com.dorsara.wisemana.config.MyApplication;

import java.util.Collection;

public class PageInfo<T> extends PageSerializable<T> {

    /**
     * Shared default empty-view layout for the constructors that take none; initEmptyView must be
     * called before those constructors for the value to apply.
     */
    static int emptylayoutResId;
    public static void initEmptyView(int emptyView){
        PageInfo.emptylayoutResId = emptyView;
    }

    /**
     * Defaults to 20 items per page.
     */
    public PageInfo(NextPageListener mListener, SwipeRefreshLayout swipeLayout, BaseQuickAdapter adapter) {
        init(20, mListener, swipeLayout, adapter, emptylayoutResId);
    }

    public PageInfo(NextPageListener mListener, SwipeRefreshLayout swipeLayout, BaseQuickAdapter adapter, int empltLayout) {
        init(20, mListener,swipeLayout, adapter, empltLayout);
    }

    public PageInfo(Integer pageSize, NextPageListener mListener, SwipeRefreshLayout swipeLayout, BaseQuickAdapter adapter) {
        init(pageSize, mListener,swipeLayout, adapter, emptylayoutResId);
    }

    public PageInfo(Integer pageSize, NextPageListener mListener, SwipeRefreshLayout swipeLayout, BaseQuickAdapter adapter, int emptylayoutResId) {
        init(pageSize, mListener,swipeLayout, adapter, emptylayoutResId);
    }

    /**
     * Must run before any loading, because it wires both the refresh gesture and the load-more
     * trigger to this object's paging state.
     */
    private void init(Integer pageSize, NextPageListener mListener, SwipeRefreshLayout swipeLayout, BaseQuickAdapter adapter, int emptylayoutResId) {
        pageNum = 0;
        this.pageSize = pageSize;
        this.mListener = mListener;
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        adapter.setAnimationEnable(true);
        adapter.setEmptyView(emptylayoutResId);
        adapter.setUseEmpty(true);
        initRefreshLayout();
        initLoadMore();
    }

    /**
     * Asks the listener for the page after the last one loaded; with pageNum 2, it requests page
     * 3.
     */
    public void NextPage(){
        if(mListener != null){
            mListener.NextPage(getPageNextNum(), getPageSize());
        }
    }

    /**
     * Load-more stays disabled until loadSuccess or loadFail re-enables it, so scrolling cannot
     * start a second request during a refresh.
     */
    public void flushPage(){
        pageNum = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mListener.NextPage(getPageNextNum(), getPageSize());
        if(adapter.getData().size() == 0){
            adapter.getData().clear();
        }
    }

    private void initRefreshLayout() {
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                flushPage();
            }
        });
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                NextPage();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    /**
     * A null list is ignored, leaving the refresh indicator and pageNum unchanged. Otherwise the
     * list replaces the adapter data when pageNum is 0 (first load or refresh) and is appended
     * after that.
     */
    public void loadSuccess(Collection<T> list) {
        if(list != null){
            swipeLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if (pageNum == 0) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // A short page marks the end. With pageSize 20, a result of 20 calls loadMoreComplete
            // and moves pageNum from 0 to 1, so the next request asks for page 2. A result of 7
            // calls loadMoreEnd instead.
            if (list.size() < pageSize) {
                if(list.size() == 0 && pageNum == 0 && pageNum > 0){
                    Toast.makeText(MyApplication.getInstance(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            pageNum++;
        }
    }

    /**
     * Clears the refresh indicator and puts load-more into its failed state. pageNum is not
     * advanced, so the next attempt requests the same page.
     */
    public void loadFail() {
        swipeLayout.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    BaseQuickAdapter adapter;
    private NextPageListener mListener;
    SwipeRefreshLayout swipeLayout;
    private Integer pageNum;
    private Integer pageSize;

    /**
     * Converts the 0-based count of loaded pages into the 1-based page number passed to the
     * listener.
     */
    public Integer getPageNextNum() {
        return pageNum + 1;
    }
    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public interface NextPageListener {
        void NextPage(Integer pageNum, Integer pageSize);
    }
}
