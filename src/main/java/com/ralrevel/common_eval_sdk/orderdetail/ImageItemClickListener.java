/*
 * Item click handler for photo rows that opens ImagePreviewActivity with a one-element list
 * holding the clicked row's URL.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ImageItemClickListener extends Lambda implements Function2 {
    
    public final OrderDetailActivity activity;

    public ImageItemClickListener(OrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String it = (String) obj2;
        Intrinsics.checkNotNullParameter((BindingAdapter.BindingViewHolder) obj, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(it, "it");
        // The URL comes from the holder's model; the second argument it only gets a non-null
        // check.
        String url = (String) ((BindingAdapter.BindingViewHolder) obj).getModel();
        // A blank model, such as an empty add slot, opens no preview.
        if (!StringsKt.isBlank(url)) {
            // 12 is the default-argument mask: the remaining parameters keep their defaults
            ImagePreviewActivity.start(activity, CollectionsKt.listOf(new String[]{url}));
        }
        return Unit.INSTANCE;
    }
}
