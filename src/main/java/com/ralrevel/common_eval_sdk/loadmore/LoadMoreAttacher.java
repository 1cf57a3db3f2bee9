/*
 * Contract for creating a LoadMoreModule bound to a given BaseQuickAdapter.
 */
package com.ralrevel.common_eval_sdk.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;


public interface LoadMoreAttacher {
    LoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter);
}
