/*
 * Runs after the storage permission step. It attaches a result-receiving fragment to the activity
 * and starts a picker request limited to the free proof slots. The picked images go to
 * ImageListLoadCallback, which gets the same position value as its cap.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class GalleryPermissionCallback implements com.ralrevel.common_eval_sdk.permission.PermissionAction {
    public final OrderDetailActivity activity;
    public final int position;

    public GalleryPermissionCallback(OrderDetailActivity orderDetailActivity, int i) {
        this.activity = orderDetailActivity;
        this.position = i;
    }

    @Override
    public final void perform() {
        OrderDetailActivity activity = this.activity;
        int position = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        com.ralrevel.common_eval_sdk.picker2.PickerSession resultHost = com.ralrevel.common_eval_sdk.capabilityroutine.CollectionUtils.attachResultFragment(activity);
        // With position 3 and proofUrls [a, ""], the count set below is 3 - 2 + 1 = 2, and the
        // callback later keeps proofUrls at no more than 3 entries.
        com.ralrevel.common_eval_sdk.task.PrimaryTask request = new com.ralrevel.common_eval_sdk.task.PrimaryTask(resultHost);
        // the trailing empty slot counts as free, so one more image may be picked
        request.count = position - activity.proofUrls.size() + 1;
        request.start(new ImageListLoadCallback(activity, position));
    }
}
