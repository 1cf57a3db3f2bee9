/*
 * Handles a tap on an order picture cell. A cell whose model is a non-blank URI opens a one-image
 * preview. A blank cell, the add slot, shows an action sheet offering camera capture or picking
 * from the gallery.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;

public final class ImageItemClickAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function2 {
    public final OrderDetailActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        com.drake.brv.BindingAdapter.BindingViewHolder $this$onItemClick$iv = (com.drake.brv.BindingAdapter.BindingViewHolder) p1;
        String clickedUrl = (String) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$onItemClick$iv, "$this$onItemClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedUrl, "it");
        // The cell's own model decides the branch, and the clicked string argument is only
        // null-checked. A blank model marks the add-photo slot that ImageListCallback appends.
        String uri = (String) $this$onItemClick$iv.getModel();
        if (!kotlin.text.StringsKt.isBlank(uri)) {
            ImagePreviewActivity.start(this.activity,
                    kotlin.collections.CollectionsKt.arrayListOf(new String[]{uri}));
        } else {
            com.ralrevel.common_eval_sdk.widget.ActionSheet menu = new com.ralrevel.common_eval_sdk.widget.ActionSheet($this$onItemClick$iv.getContext());
            menu.build();
            // The gallery entry goes through a storage permission request before any picker opens.
            menu.addItem("拍照", new TakePhotoAction(this.activity));
            menu.addItem("从相册选图", new StoragePermissionRequestAction(this.activity));
            menu.show();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ImageItemClickAction(OrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }
}
