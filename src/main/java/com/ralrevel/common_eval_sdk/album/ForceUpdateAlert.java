/*
 * Wraps another DialogBuilder setup. It makes the dialog non-cancelable when the update is forced
 * and then runs the supplied block on the same builder.
 */
package com.ralrevel.common_eval_sdk.album;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.ht_auction.module.home.data.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForceUpdateAlert extends Lambda implements Function1 {
    public final AppUpdateInfo $updateInfo;
    public final Function1<DialogBuilder, Unit> $block;

    public ForceUpdateAlert(AppUpdateInfo appUpdateInfo, Function1<? super DialogBuilder, Unit> function1) {
        super(1);
        this.$updateInfo = appUpdateInfo;
        this.$block = (Function1<DialogBuilder, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogBuilder dialog = (DialogBuilder) obj;
        Intrinsics.checkNotNullParameter(dialog, "$this$alert");
        // Cancelability is set before $block runs, so the block can still change it afterwards.
        dialog.builder.setCancelable(!this.$updateInfo.isForceUpdate());
        // The block gets the same builder instance, and its return value is discarded.
        this.$block.invoke(dialog);
        return Unit.INSTANCE;
    }
}
