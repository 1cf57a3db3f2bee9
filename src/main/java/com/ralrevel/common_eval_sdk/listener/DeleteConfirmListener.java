package com.ralrevel.common_eval_sdk.listener;

import android.view.View;

import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListAdapter;

/** The confirm button of the delete dialog of a local order: deletes it. */
public final class DeleteConfirmListener implements View.OnClickListener {
    private final SDKLocalListAdapter adapter;
    private final int position;
    private final OrderBean bean;
    private final int kind;

    public DeleteConfirmListener(SDKLocalListAdapter adapter, int position, OrderBean bean, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SDKLocalListAdapter.dispatchDeleteConfirm(adapter, position, bean, v);
    }
}
