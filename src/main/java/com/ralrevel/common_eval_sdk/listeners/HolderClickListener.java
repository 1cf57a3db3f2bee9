package com.ralrevel.common_eval_sdk.listeners;

import android.view.View;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

/** A tap on a list row: [listener] gets the row's holder and its model. */
public final class HolderClickListener implements View.OnClickListener {
    public final BindingAdapter.BindingViewHolder holder;
    public final Function2 listener;
    public final int mode;

    public HolderClickListener(BindingAdapter.BindingViewHolder holder, Function2 listener, int mode) {
        this.holder = holder;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        listener.invoke(holder, holder.getModel());
    }
}
