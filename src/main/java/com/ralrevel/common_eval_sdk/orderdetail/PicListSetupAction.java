/*
 * Setup block for the picture BindingAdapter: it registers how String models map to the picture
 * item layout, installs the bind callback, and adds ImageItemClickAction2 as the item click
 * handler. Both the binder and the click handler receive the value 3, which the click handler
 * passes on into the permission and picker chain.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.util2.Concat;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PicListSetupAction extends Lambda implements Function2 {
    public final OrderDetailActivity this_setupViews;

    public PicListSetupAction(OrderDetailActivity orderDetailActivity) {
        super(2);
        this.this_setupViews = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BindingAdapter bindingAdapter = (BindingAdapter) p1;
        // Concat.checkArgsAndIsInterface picks which registration path is used; either way, String
        // items end up with a layout binder.
        if (Concat.checkArgsAndIsInterface(bindingAdapter, "$this$setup", (RecyclerView) p2, "it", String.class)) {
            bindingAdapter.addInterfaceType(String.class, new StringItemBinder());
        } else {
            bindingAdapter.typePool.put(String.class, new NullItemBinder());
        }
        bindingAdapter.onBind = new PicItemBinder(this_setupViews, 3, bindingAdapter);
        RecyclerViewUtils.addItemClickListener(bindingAdapter, new ImageItemClickAction2(this_setupViews, 3));
        return Unit.INSTANCE;
    }
}
