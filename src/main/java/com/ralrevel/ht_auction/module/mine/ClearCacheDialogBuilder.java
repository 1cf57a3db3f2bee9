/*
 * Configures the clear-cache alert with a confirm button wired to ClearCacheConfirmListener for
 * the same SettingActivity, followed by the builder's standard cancel button.
 */
package com.ralrevel.ht_auction.module.mine;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheDialogBuilder extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ClearCacheDialogBuilder(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object dialogBuilder) {
        DialogBuilder $this$alert = (DialogBuilder) dialogBuilder;
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        // The listener keeps the activity so the task it launches can reach the activity's scope
        // and binding.
        $this$alert.setButton("确定", new ClearCacheConfirmListener(this.activity));
        // Only the confirm button starts the deletion; this cancel button does not.
        DialogBuilder.addCancelButton($this$alert);
        return Unit.INSTANCE;
    }
}
