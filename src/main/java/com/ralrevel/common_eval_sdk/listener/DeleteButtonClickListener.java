package com.ralrevel.common_eval_sdk.listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListAdapter;

/** The delete button of a local order row: asks before deleting it. */
public final class DeleteButtonClickListener implements View.OnClickListener {
    private final SDKLocalListAdapter adapter;
    private final BaseViewHolder holder;
    private final OrderBean bean;
    private final int kind;

    public DeleteButtonClickListener(SDKLocalListAdapter adapter, BaseViewHolder holder, OrderBean bean, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SDKLocalListAdapter.dispatchDeleteClick(adapter, holder, bean, v);
    }
}
