/*
 * Sets up the alert that is shown while the update downloads. The dialog can be cancelled only
 * when the update is not forced. Only in that case does it get a negative button, which runs
 * DismissUpdateAction to cancel the download through the shared AppUpdateHelper.
 */
package com.ralrevel.common_eval_sdk.album;

import com.ralrevel.common_eval_sdk.http.DialogActionClickListener;
import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.ht_auction.help.AppUpdateHelper;
import com.ralrevel.ht_auction.module.home.data.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelOptionAlert extends Lambda implements Function1 {
    public final AppUpdateInfo $updateInfo;
    public final AppUpdateHelper this$0;

    public CancelOptionAlert(AppUpdateInfo appUpdateInfo, AppUpdateHelper appUpdateHelper) {
        super(1);
        this.$updateInfo = appUpdateInfo;
        this.this$0 = appUpdateHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        Intrinsics.checkNotNullParameter(dialogBuilder, "$this$alert");
        // A forced update makes the dialog non-cancelable, so the user cannot cancel it while the
        // APK downloads.
        dialogBuilder.builder.setCancelable(!this.$updateInfo.isForceUpdate());
        if (!this.$updateInfo.isForceUpdate()) {
            // The dismiss action gets the same helper instance that started the download, so
            // cancelDownload acts on that helper's state.
            DismissUpdateAction dismissAction = new DismissUpdateAction(this.this$0);
            dialogBuilder.builder.setNegativeButton("\u53d6\u6d88", new DialogActionClickListener(dismissAction));
        }
        return Unit.INSTANCE;
    }
}
