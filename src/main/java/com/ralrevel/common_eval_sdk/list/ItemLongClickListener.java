package com.ralrevel.common_eval_sdk.list;

import android.view.View;

import com.ralrevel.common_eval_sdk.list.c;

import java.util.Map;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Map.Entry action;
    public final c adapter;
    public final c.a model;

    public ItemLongClickListener(Map.Entry action, c adapter, c.a model) {
        this.action = action;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        c.a.b(this.action, this.adapter, this.model, view);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
