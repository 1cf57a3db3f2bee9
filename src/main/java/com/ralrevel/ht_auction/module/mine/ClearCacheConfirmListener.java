/*
 * Handles the confirm button of the clear-cache dialog. It launches ClearCacheTask in the
 * activity's lifecycle scope on the IO dispatcher, so the file deletion runs off the main thread.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.DialogInterface;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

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
        // A null continuation is passed here because the real one is supplied when the coroutine
        // machinery calls create.
        FragmentUtils.launch(FragmentUtils.getLifecycleScope(this.activity), Dispatchers.getIO(), new ClearCacheTask(this.activity, null), 2);
        return Unit.INSTANCE;
    }
}
