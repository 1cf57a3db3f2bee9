/*
 * Item click handler that stores the tapped level's id as the activity's selectedPosition and then
 * rebinds every row. This lets SafeGuardLevelBinder move the highlight from the old row to the new
 * one.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.drake.brv.BindingAdapter;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SafeGuardLevelClickHandler extends Lambda implements Function2 {
    public final SafeGuardActivity activity;
    public final BindingAdapter adapter;

    @Override
    public final Object invoke(Object holderObject, Object levelObject) {
        BindingViewHolder holder = (BindingViewHolder) holderObject;
        SafeGuardLevel level = (SafeGuardLevel) levelObject;
        Intrinsics.checkNotNullParameter(holder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(level, "it");
        // Stores the id, not the row position, to match the comparison in SafeGuardLevelBinder.
        activity.selectedPosition = level.getId();
        // A full refresh is needed because the previously highlighted row's position is not
        // tracked.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public SafeGuardLevelClickHandler(SafeGuardActivity activity, BindingAdapter adapter) {
        super(2);
        this.activity = activity;
        this.adapter = adapter;
    }
}
