/*
 * Sets up a read-only photo list. It registers String rows with ImageItemViewType or
 * ImageItemFallbackType, installs the shared ImageItemBinder, and opens a preview on item click
 * through ImageItemClickListener.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PicListSetup extends Lambda implements Function2 {
    
    public final OrderDetailActivity activity;

    public PicListSetup(OrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter setup = (BindingAdapter) obj;
        // interface models are registered separately from plain model types
        if (Concat.checkArgsAndIsInterface(setup, "$this$setup", (RecyclerView) obj2, "it", String.class)) {
            // Both type functions return the item_order_detail_pic layout through
            // HashCombiner.layoutFor and differ only in the name they pass.
            setup.addInterfaceType(String.class, new ImageItemViewType());
        } else {
            setup.typePool.put(String.class, new ImageItemFallbackType());
        }
        // The shared stateless INSTANCE serves every row, whereas PicItemBinder needs a new
        // instance per adapter.
        setup.onBind(ImageItemBinder.INSTANCE);
        // The click listener captures the activity, which it uses as the context for starting the
        // preview.
        RecyclerViewUtils.addItemClickListener(setup, new ImageItemClickListener(activity));
        return Unit.INSTANCE;
    }
}
