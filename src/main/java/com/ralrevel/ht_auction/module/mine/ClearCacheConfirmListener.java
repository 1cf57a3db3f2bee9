package com.ralrevel.ht_auction.module.mine;

import android.content.DialogInterface;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.coroutines.Dispatchers;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;

/**
 * Runs when the clear cache dialog is confirmed, starting the clear on the IO dispatcher.
 */
public final class ClearCacheConfirmListener extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ClearCacheConfirmListener(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object dialogInterface) {
        DialogInterface it = (DialogInterface) dialogInterface;
        Intrinsics.checkNotNullParameter(it, "it");
        // The work is tied to the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed.
        FragmentUtils.launch(FragmentUtils.getLifecycleScope(this.activity), Dispatchers.IO, new ClearCacheTask(this.activity, null), 2);
        return Unit.INSTANCE;
    }
}
