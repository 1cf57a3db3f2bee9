/*
 * Removes one proof photo from the activity's proofUrls when its delete icon is tapped, then
 * rebinds the whole list. The constructor's position is compared with the count of non-blank
 * entries, while the index actually removed is the holder's model position, read at tap time.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ImageDeleteClickListener extends Lambda implements Function1 {
    
    public final int position;
    public final BindingAdapter adapter;
    public final BindingAdapter.BindingViewHolder holder;
    public final OrderDetailActivity activity;

    public ImageDeleteClickListener(OrderDetailActivity activity, int position, BindingAdapter.BindingViewHolder holder, BindingAdapter adapter) {
        super(1);
        this.activity = activity;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ArrayList arrayList = activity.proofUrls;
        ArrayList destination = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object obj2 = it.next();
            if (!StringsKt.isBlank((String) obj2)) {
                destination.add(obj2);
            }
        }
        // a full list has no empty add slot yet, so one is appended before removing
        if (((ArrayList) destination).size() == position) {
            // For example, with position 9 and nine non-blank entries, "" is appended first, so
            // after the removal the list still ends with a blank add slot.
            activity.proofUrls.add("");
        }
        // remove(int) removes by index, not by value. Reading the model position now keeps it
        // correct after earlier removals shifted rows.
        activity.proofUrls.remove(holder.getModelPosition());
        // A full refresh makes every row rebind, so each row's listener is rebuilt with its new
        // holder state.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
