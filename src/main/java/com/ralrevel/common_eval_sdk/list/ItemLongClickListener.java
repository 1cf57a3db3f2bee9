/*
 * Long-click handler for a list item. It picks a handler from the entry's value, or else from the
 * adapter-wide onLongClick.
 */
package com.ralrevel.common_eval_sdk.list;

import android.view.View;

import com.drake.brv.BindingAdapter;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Map.Entry action;
    public final BindingAdapter adapter;
    public final BindingAdapter.BindingViewHolder model;

    public ItemLongClickListener(Map.Entry action, BindingAdapter adapter, BindingAdapter.BindingViewHolder model) {
        this.action = action;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The entry's value is taken as the handler for this item; if it is null, the adapter's
        // shared handler is used.
        Function2 block = (Function2) this.action.getValue();
        if (block == null) block = this.adapter.onLongClick;
        // The handler receives the view holder and the entry's key.
        if (block != null) block.invoke(this.model, this.action.getKey());
        // Returns true even when no handler exists, so the long press is always consumed.
        return true;
    }
}
