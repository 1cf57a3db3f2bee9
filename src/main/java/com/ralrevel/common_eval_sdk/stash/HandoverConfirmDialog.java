/*
 * Fills in the handover confirm dialog's buttons: a confirm button that runs PhotoSubmitHandler
 * for the same activity and record, and a cancel button.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandoverConfirmDialog extends Lambda implements Function1 {
    public final StashDetailActivity activity;
    public final StashDetailInfo info;

    public HandoverConfirmDialog(StashDetailActivity stashDetailActivity, StashDetailInfo stashDetailInfo) {
        super(1);
        this.activity = stashDetailActivity;
        this.info = stashDetailInfo;
    }

    @Override
    public final Object invoke(Object builder) {
        DialogBuilder alertBuilder = (DialogBuilder) builder;
        // The submit step starts only from this button, after the user has seen the prompt.
        alertBuilder.setButton("确定", new PhotoSubmitHandler(this.activity, this.info));
        // Cancel just closes the dialog; nothing is submitted.
        DialogBuilder.addCancelButton(alertBuilder);
        return Unit.INSTANCE;
    }
}
