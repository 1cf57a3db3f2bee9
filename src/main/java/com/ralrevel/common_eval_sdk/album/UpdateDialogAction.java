/*
 * Fills in the update prompt's buttons. The positive button starts the download through
 * DownloadUpdateAction. A cancel button is added only when the update is not forced, so a forced
 * update offers only the update button.
 */
package com.ralrevel.common_eval_sdk.album;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.ht_auction.help.AppUpdateHelper;
import com.ralrevel.ht_auction.module.home.data.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogAction extends Lambda implements Function1 {
    public final AppUpdateInfo $updateInfo;
    public final AppUpdateHelper this$0;

    public UpdateDialogAction(AppUpdateInfo appUpdateInfo, AppUpdateHelper appUpdateHelper) {
        super(1);
        this.$updateInfo = appUpdateInfo;
        this.this$0 = appUpdateHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogBuilder dialog = (DialogBuilder) obj;
        Intrinsics.checkNotNullParameter(dialog, "$this$dialog");
        // The action gets the same update info and helper, which it needs to build the download
        // request and the follow-up alert.
        dialog.setButton("\u7acb\u5373\u66f4\u65b0", new DownloadUpdateAction(this.$updateInfo, this.this$0));
        // This method never sets the dialog's own cancelability.
        if (!this.$updateInfo.isForceUpdate()) {
            DialogBuilder.addCancelButton(dialog);
        }
        return Unit.INSTANCE;
    }
}
