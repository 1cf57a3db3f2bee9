/*
 * Handles a click on the handover action by asking the user to confirm. The prompt text depends on
 * the task type, and the dialog's buttons are set by HandoverConfirmDialog.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandoverClickListener extends Lambda implements Function1 {
    /**
     * Screen and record captured at creation; both are passed on to the confirm dialog.
     */
    public final StashDetailActivity activity;
    public final StashDetailInfo info;

    public HandoverClickListener(StashDetailActivity stashDetailActivity, StashDetailInfo stashDetailInfo) {
        super(1);
        this.activity = stashDetailActivity;
        this.info = stashDetailInfo;
    }

    @Override
    public final Object invoke(Object view) {
        StashDetailActivity stashDetailActivity = this.activity;
        // The prompt is the confirm word plus the activity's label for the task type; if that
        // label were "L", the text would read 确定L？.
        StringBuilder append = Lookups.newStringBuilder("确定").append(this.activity.getStatusLabel(this.info.getTaskType()));
        append.append('？');
        // No title is passed; only confirming in the dialog carries on to PhotoSubmitHandler.
        ViewBindings.alert(stashDetailActivity, null, append.toString(), new HandoverConfirmDialog(this.activity, this.info)).show();
        return Unit.INSTANCE;
    }
}
