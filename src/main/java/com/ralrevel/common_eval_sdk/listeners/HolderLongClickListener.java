package com.ralrevel.common_eval_sdk.listeners;

import android.view.View;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

/** A long press on a list row: [listener] gets the row's holder and its model; the press is used up. */
public final class HolderLongClickListener implements View.OnLongClickListener {
    public final BindingAdapter.BindingViewHolder holder;
    public final Function2 listener;
    public final int mode;

    public HolderLongClickListener(BindingAdapter.BindingViewHolder holder, Function2 listener, int mode) {
        this.holder = holder;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.invoke(holder, holder.getModel());
        return true;
    }
}
