/*
 * Fixes BaseQuickAdapter's item type to Object and its holder to BaseViewHolder; the layout id and
 * list go straight to BaseQuickAdapter.
 */
package com.ralrevel.common_eval_sdk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A list adapter whose rows all use one layout; subclasses bind each row in convert. */
public abstract class CommonQuickAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CommonQuickAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
