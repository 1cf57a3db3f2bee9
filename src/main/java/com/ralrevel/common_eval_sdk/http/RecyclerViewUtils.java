/*
 * Helpers that set up BRV RecyclerViews. One installs a divider decoration, and the other two
 * attach click or long-click handling to every bound item. The click helpers register a bind-time
 * listener on the adapter, so each time a holder is bound its item view gets a new listener
 * wrapping that holder and the given function.
 */
package com.ralrevel.common_eval_sdk.http;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.listeners.HolderClickListener;
import com.ralrevel.common_eval_sdk.listeners.HolderLongClickListener;

public final class RecyclerViewUtils {
    public static final RecyclerView addDivider(RecyclerView recyclerView, int drawable) {
        // The size is given in dp; DividerConfigurer converts it to pixels.
        com.drake.brv.utils.RecyclerUtilsKt.divider(recyclerView, new DividerConfigurer(drawable));
        // Returns the same view so calls can be chained.
        return recyclerView;
    }

    public static final <T> void addItemClickListener(com.drake.brv.BindingAdapter adapter, kotlin.jvm.functions.Function2<? super com.drake.brv.BindingAdapter.BindingViewHolder, ? super T, kotlin.Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "<this>");
        // Each call adds another bind listener; the item view keeps only the last click listener
        // set on it, because setOnClickListener replaces the previous one.
        adapter.onBindViewHolders.add(new com.drake.brv.listener.OnBindViewHolderListener() {
            @Override
            public final void onBindViewHolder(RecyclerView recyclerView, com.drake.brv.BindingAdapter bindingAdapter, com.drake.brv.BindingAdapter.BindingViewHolder bindingHolder, int i) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingAdapter, "adapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingHolder, "holder");
                // A new listener is made on every bind, so the one on the view always captures the
                // holder as it is currently bound.
                bindingHolder.itemView.setOnClickListener(new HolderClickListener(bindingHolder, listener, 4));
            }
        });
    }

    public static final <T> void addItemLongClickListener(com.drake.brv.BindingAdapter adapter, kotlin.jvm.functions.Function2<? super com.drake.brv.BindingAdapter.BindingViewHolder, ? super T, kotlin.Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "<this>");
        // Works the same way as the click helper, but setOnLongClickListener likewise keeps only
        // the most recently set long-click listener.
        adapter.onBindViewHolders.add(new com.drake.brv.listener.OnBindViewHolderListener() {
            @Override
            public final void onBindViewHolder(RecyclerView recyclerView, com.drake.brv.BindingAdapter bindingAdapter, com.drake.brv.BindingAdapter.BindingViewHolder bindingHolder, int i) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingAdapter, "adapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingHolder, "holder");
                bindingHolder.itemView.setOnLongClickListener(new HolderLongClickListener(bindingHolder, listener, 1));
            }
        });
    }
}
