/*
 * Handles the confirm tap for proof photos: it hides the soft keyboard, then either submits at
 * once or first uploads local entries. Only non-blank entries of the activity's proofUrls count.
 * An entry starting with http is treated as already uploaded. Every other non-blank entry goes to
 * uploadPhoto with its index in proofUrls and a UrlReplaceAction sharing the filtered list and the
 * ApplyDetailInfoAction callback.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.input.KeyboardUtils;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ConfirmImagesClickListener extends Lambda implements Function1 {
    
    public final OrderDetailInfo info;
    public final OrderDetailActivity activity;

    public ConfirmImagesClickListener(OrderDetailActivity activity, OrderDetailInfo info) {
        super(1);
        this.activity = activity;
        this.info = info;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        OrderDetailActivity orderDetailActivity = activity;
        TextView tvTime = orderDetailActivity.getBinding().tvTime;
        Intrinsics.checkNotNullExpressionValue(tvTime, "binding.tvTime");
        // The keyboard is dismissed before any upload or submit begins.
        KeyboardUtils.hideSoftInput(tvTime);
        ApplyDetailInfoAction callback = new ApplyDetailInfoAction(activity, info);
        OrderDetailActivity this_uploadPendingPhotos = activity;
        ArrayList arrayList = this_uploadPendingPhotos.proofUrls;
        ArrayList destination = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object obj2 = it.next();
            if (!StringsKt.isBlank((String) obj2)) {
                destination.add(obj2);
            }
        }
        // arrayList2 is a separate copy of the non-blank entries, and it is the list handed to
        // every UrlReplaceAction.
        ArrayList arrayList2 = new ArrayList(destination);
        ArrayList destination2 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object obj3 = it2.next();
            if (
                StringsKt.startsWith((String) obj3, "http", false)
            ) {
                destination2.add(obj3);
            }
        }
        // every photo is already uploaded: submit right away
        if (arrayList2.size() == destination2.size()) {
            // With no photos at all, both sizes are 0, so this branch also runs and the callback
            // fires immediately.
            callback.invoke();
        } else {
            // index counts positions in the full proofUrls, blank entries included, so uploadPhoto
            // receives the entry's actual slot.
            int index = 0;
            for (Object obj4 : this_uploadPendingPhotos.proofUrls) {
                int i3 = index + 1;
                // index can only turn negative after int overflow, which CollectionsKt reports by
                // throwing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj4;
                if (
                    !StringsKt.startsWith(str, "http", false)
                    &&
                    !StringsKt.isBlank(str)
                ) {
                    // One upload starts per local entry. Two local entries start two uploads, each
                    // with its own UrlReplaceAction over the same arrayList2 and callback.
                    this_uploadPendingPhotos.uploadPhoto(str, index, new UrlReplaceAction(this_uploadPendingPhotos, arrayList2, callback));
                }
                index = i3;
            }
        }
        return Unit.INSTANCE;
    }
}
