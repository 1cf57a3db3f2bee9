/*
 * Item click handler for the picture grid: a filled cell opens a preview of that single image, and
 * an empty cell, the add slot, opens an action sheet offering the camera or the photo album. The
 * captured position is passed on to both sheet actions, and the album path later uses it as the
 * picture limit.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.widget.ActionSheet;
import android.text.TextUtils;
import com.ralrevel.common_eval_sdk.capabilityroutine.CollectionUtils;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final OrderDetailActivity activity;
    public final int position;

    public ImageItemClickAction2(OrderDetailActivity orderDetailActivity, int i) {
        super(2);
        this.activity = orderDetailActivity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(str, "it");
        // The model is read from the holder, not from the second argument, so the branch follows
        // the string bound to that holder; null and empty both count as the add slot.
        String str2 = (String) bindingHolder.getModel();
        if (!TextUtils.isEmpty(str2)) {
            ImagePreviewActivity.start(this.activity, CollectionUtils.newArrayList(new String[]{str2}));
        } else {
            ActionSheet sheet = new ActionSheet(bindingHolder.getContext());
            sheet.build();
            // The two labels mean "take photo" and "choose from album"; each item requests its
            // permission before doing any other work.
            sheet.addItem("拍照", new CameraPermissionAction(this.activity, this.position));
            sheet.addItem("从相册选图", new StoragePermissionRequest(this.activity, this.position));
            sheet.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
