/*
 * Click callback for workshop rows. It turns the clicked item's value into an Action through
 * ClassLoaderUtil, then hands that action the fragment's context. The fragment reference lives as
 * long as the handler. requireContext throws if the fragment is no longer attached when a click
 * arrives.
 */
package com.ralrevel.common_eval_sdk.workshop;

import android.content.Context;

import com.ralrevel.common_eval_sdk.action.Action;
import com.ralrevel.common_eval_sdk.action.ActionHandler;
import com.ralrevel.common_eval_sdk.action.ClassLoaderUtil;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.ht_auction.module.workshop.data.WorkShopInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the action stored in the clicked item's value.
 */
public final class WorkshopItemClickHandler extends Lambda implements Function2 {
    public final WorkShopFragment fragment;

    public WorkshopItemClickHandler(WorkShopFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingViewHolder $this$onItemClick = (BindingViewHolder) o;
        WorkShopInfo item = (WorkShopInfo) o1;
        Intrinsics.checkNotNullParameter($this$onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(item, "item");
        Action action = ClassLoaderUtil.resolve(item.getValue());
        Context context = this.fragment.requireContext();
        ((ActionHandler) action).handle(context);
        return Unit.INSTANCE;
    }

}
