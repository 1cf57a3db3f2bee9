/*
 * Zero-argument callback that calls the captured activity's uploadPendingPhotos with the captured
 * order detail info and returns Unit. ConfirmImagesClickListener runs it at once when every
 * non-blank proof entry starts with http, and otherwise hands it to each UrlReplaceAction.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyDetailInfoAction extends Lambda implements Function0 {
    
    public final OrderDetailInfo info;
    public final OrderDetailActivity activity;

    public ApplyDetailInfoAction(OrderDetailActivity activity, OrderDetailInfo info) {
        super(0);
        this.activity = activity;
        this.info = info;
    }
    @Override
    public final Object invoke() {
        OrderDetailActivity this_applyDetailInfo = activity;
        OrderDetailInfo orderDetailInfo = info;
        this_applyDetailInfo.uploadPendingPhotos(orderDetailInfo);
        return Unit.INSTANCE;
    }
}
