/*
 * Click action for a picture's delete icon: it removes that picture's URL from the activity's
 * pictureUrls and then redraws the whole list. The number of non-empty URLs decides whether an
 * empty add slot must be appended first, so the list still ends with an empty slot after the
 * removal.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;

import com.drake.brv.BindingAdapter;
import android.text.TextUtils;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletePicClickAction extends Lambda implements Function1 {
    public final OrderDetailActivity activity;
    public final BindingAdapter.BindingViewHolder holder;
    public final BindingAdapter adapter;

    public DeletePicClickAction(OrderDetailActivity orderDetailActivity, BindingAdapter.BindingViewHolder bindingHolder, BindingAdapter bindingAdapter) {
        super(1);
        this.activity = orderDetailActivity;
        this.holder = bindingHolder;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        ArrayList<String> pictureUrls = this.activity.pictureUrls;
        // Counts only non-empty URLs, which leaves out the add slot; for example, [a, b, ""] gives
        // 2, so nothing is appended.
        ArrayList arrayList = new ArrayList<>();
        for (Object next : pictureUrls) {
            if (!TextUtils.isEmpty((String) next)) {
                arrayList.add(next);
            }
        }
        // a full list has no empty add slot yet, so one is appended before removing
        if (arrayList.size() == 5) {
            this.activity.pictureUrls.add("");
        }
        // The position is read from the holder when the click happens, not when the row was bound;
        // with five pictures the list first grows to six entries, and removing one leaves four
        // pictures plus the empty slot.
        this.activity.pictureUrls.remove(this.holder.getPosition());
        // notifyDataSetChanged rebinds every row, because both the removed row and a possibly
        // appended slot change the layout.
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
