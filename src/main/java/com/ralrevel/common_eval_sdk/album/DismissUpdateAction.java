/*
 * Click handler for the negative button of the download alert. It checks that the DialogInterface
 * argument is non-null and then calls cancelDownload on the AppUpdateHelper it was built with.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.DialogInterface;

import com.ralrevel.ht_auction.help.AppUpdateHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissUpdateAction extends Lambda implements Function1 {
    public final AppUpdateHelper this$0;

    public DismissUpdateAction(AppUpdateHelper appUpdateHelper) {
        super(1);
        this.this$0 = appUpdateHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument throws here, before the download is touched.
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        this.this$0.cancelDownload();
        return Unit.INSTANCE;
    }
}
