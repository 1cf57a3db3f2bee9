/*
 * Tracks whether a BaseQuickAdapter may load another page, and drives that load. Scroll handling
 * calls checkLoadMore with a position, and near the end of the list it calls loadMore. loadMore
 * sets loadState to 2 and posts a UiRunnable that calls BaseListActivity.runInitialLoad on the
 * loader's activity. The host calls loadMoreComplete once the page is in, which returns loadState
 * to 1, redraws the load-more row and may schedule a scroll. Clicks on that row reach
 * retryLoadMore through SaveClickListener type 0. Nothing loads until loader is set, enabled is
 * true and the adapter has data.
 */
package com.ralrevel.common_eval_sdk.loadmore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrevel.common_eval_sdk.grid.StaggeredScrollRunnable;
import com.ralrevel.common_eval_sdk.n4.BaseListActivity;
import com.ralrevel.common_eval_sdk.n4.BrandClickListener;
import com.ralrevel.common_eval_sdk.scroll.ScrollRunnable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;

/**
 * 加载更多模块
 */
public final class LoadMoreModule {
    public final BaseQuickAdapter<?,?> adapter;

    /**
     * scrollToLoadMore clears this, after which checkLoadMore no longer calls loadMore unless it
     * is set again.
     */
    public boolean autoLoad = true;
    public boolean enabled = false;
    /**
     * While this is true, which is the default, scrollToLoadMore returns at once.
     */
    public boolean loadingCompleted = true;
    public BrandClickListener loader = null;
    /**
     * loadMore sets 2, which blocks checkLoadMore and retryLoadMore; loadMoreComplete sets it back
     * to 1.
     */
    public int loadState = 1;
    public BaseLoadMoreView loadMoreView = LoadMoreModuleConfig.getDefLoadMoreView();

    public boolean preloadEnabled = true;
    public int preloadCount = 1;

    public LoadMoreModule(@NonNull BaseQuickAdapter<?,?> baseQuickAdapter) {
        this.adapter = baseQuickAdapter;
    }

    /**
     * Notifies the adapter only when canLoadMore actually flips, since that also depends on loader
     * and data; with loader null, toggling enable changes nothing on screen. A flip to true also
     * resets loadState to 1, clearing a 2 left by loadMore.
     */
    public final void setEnableLoadMore(boolean enable) {
        boolean old = canLoadMore();
        this.enabled = enable;
        boolean now = canLoadMore();
        if (old) {
            if (!now) {
                this.adapter.notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (now) {
            this.loadState = 1;
            this.adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public final void checkLoadMore(int firstVisibleItemPosition) {
        if (preloadEnabled) {
            // Example: 20 items with preloadCount 1 trigger at position 19 or later; loadState
            // must be 1, so a load already running is not started again.
            if (canLoadMore() && firstVisibleItemPosition >= this.adapter.getItemCount() - this.preloadCount && this.loadState == 1) {
                if (this.loadState == 2) {
                    return;
                }
                if (this.autoLoad) {
                    loadMore();
                }

            }
        }
    }

    public final void scrollToLoadMore(){
        if(loadingCompleted){
            return;
        }
        autoLoad = false;
        RecyclerView rv = this.adapter.getRecyclerViewOrNull();
        if(rv != null){
            RecyclerView.LayoutManager currentLayoutManager = rv.getLayoutManager();
            if(currentLayoutManager == null){
                return;
            }
            RecyclerView.LayoutManager layoutManager = currentLayoutManager;

            // GridLayoutManager extends LinearLayoutManager and takes this branch too; any other
            // layout manager gets no scroll.
            if(layoutManager instanceof LinearLayoutManager){
                rv.postDelayed(new ScrollRunnable(this, layoutManager, 1),50);
            } else if(layoutManager instanceof StaggeredGridLayoutManager){
                rv.postDelayed(new StaggeredScrollRunnable(layoutManager, this,1), 50);
            }
        }
    }

    /**
     * 加载更多相关
     */
    public final int getLoadMoreViewPosition() {
        // With an empty view shown there is no load-more row, so -1 is returned; otherwise the row
        // sits after headers, data and footers, e.g. 1 header, 10 items and no footer put it at
        // 11.
        if (this.adapter.hasEmptyView()) {
            return -1;
        }
        BaseQuickAdapter<?,?> baseQuickAdapter = this.adapter;
        return baseQuickAdapter.getHeaderLayoutCount() +  baseQuickAdapter.getData().size() +  baseQuickAdapter.getFooterLayoutCount();
    }

    /**
     * 加载更多相关
     */
    public final boolean canLoadMore() {
        // Empty data counts as unable to load, so a list with no items never inserts the row or
        // preloads.
        return this.loader != null && this.enabled && !this.adapter.getData().isEmpty();
    }

    /**
     * 加载更多相关
     */
    public final void loadMore() {
        this.loadState = 2;
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        // without a RecyclerView to post to, the load runs right away
        if(  (recyclerView == null ? null : Boolean.valueOf(recyclerView.post(new UiRunnable(this, 0)))) == null ){
            BrandClickListener brandClickListener = loader;
            if (brandClickListener != null) {
                // loader.activity is cast to BaseListActivity, so a loader holding another
                // activity type throws ClassCastException here.
                BaseListActivity.runInitialLoad( (BaseListActivity)brandClickListener .activity);
            }
        }
    }

    /**
     * 加载更多相关
     */
    public final void loadMoreComplete() {
        // Returning here leaves loadState at the 2 that loadMore set; in this class only
        // setEnableLoadMore flipping canLoadMore back to true resets it.
        if (!canLoadMore()) {
            return;
        }

        loadState = 1;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
        scrollToLoadMore();
    }

    /**
     * 加载更多相关
     */
    public final void retryLoadMore() {
        if (this.loadState == 2) {
            return;
        }

        // Setting 2 and redrawing first lets the row update under the new state before loadMore
        // runs; loadMore then sets 2 again itself.
        this.loadState = 2;
        this.adapter.notifyItemChanged(getLoadMoreViewPosition());
        loadMore();
    }
}
