package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.collection.CollectionUtils;
import com.ralrevel.common_eval_sdk.functions.Function2;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.text.StringUtils;
import com.ralrevel.common_eval_sdk.types.Unit;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;

/**
 * Opens a full-screen preview of the clicked photo.
 */
public final class ImageItemClickListener extends Lambda implements Function2 {
    
    public final OrderDetailActivity activity;

    public ImageItemClickListener(OrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String it = (String) obj2;
        Intrinsics.n((BindingAdapter.BindingViewHolder) obj, "$this$onItemClick");
        Intrinsics.n(it, "it");
        String url = (String) ((BindingAdapter.BindingViewHolder) obj).d();
        // Blank entries have nothing to preview, so the click does nothing.
        if (!StringUtils.isBlank(url)) {
            // 12 is the default-argument mask: the remaining parameters keep their defaults
            ImagePreviewActivity.ImagePreviewLauncher.start(ImagePreviewActivity.companion, activity, CollectionUtils.listOf(new String[]{url}), 0, 12);
        }
        return Unit.a;
    }
}
