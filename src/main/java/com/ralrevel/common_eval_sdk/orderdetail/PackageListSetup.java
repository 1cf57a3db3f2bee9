/*
 * Setup function for a BindingAdapter attached to a RecyclerView. It registers the String item
 * type, installs a PicItemBinder2 built from this activity and adapter as the bind step, and adds
 * an ImageItemClickAction as the item click listener.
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

public final class PackageListSetup extends Lambda implements Function2 {
    
    public final OrderDetailActivity activity;

    public PackageListSetup(OrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter setup = (BindingAdapter) obj;
        // interface models are registered separately from plain model types
        if (Concat.checkArgsAndIsInterface(setup, "$this$setup", (RecyclerView) obj2, "it", String.class)) {
            // Either branch maps String models to an item-type function; which one is used depends
            // only on what checkArgsAndIsInterface returns for String.class.
            setup.addInterfaceType(String.class, new OrderPicItemFactory());
        } else {
            setup.typePool.put(String.class, new OrderPicNullItemFactory());
        }
        // onBind is assigned directly as a field here, while PicListSetup goes through the onBind
        // call.
        setup.onBind = new PicItemBinder2(activity, setup);
        // The click action captures the activity, so clicks on any row are routed back to this
        // order detail screen.
        RecyclerViewUtils.addItemClickListener(setup, new ImageItemClickAction(activity));
        return Unit.INSTANCE;
    }
}
