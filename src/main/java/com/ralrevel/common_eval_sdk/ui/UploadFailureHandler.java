/*
 * Handles a failed request by hiding the loading dialog, if there is one, then passing the error
 * message to ShootingPlans.confirmShootingPlan, the same routine that CreateOrderSuccessListener
 * uses for its error cases. It then prints the throwable's stack trace.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Context;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;

public final class UploadFailureHandler implements Failure {
    public final Context context;
    public final kotlin.jvm.functions.Function1 callback;
    public final LoadingDialog dialog;
    public final String orderId;

    public UploadFailureHandler(LoadingDialog loadingDialog, Context context, String orderId, kotlin.jvm.functions.Function1 callback) {
        this.dialog = loadingDialog;
        this.context = context;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int i, String str, Throwable th) {
        LoadingDialog loadingDialog = this.dialog;
        Context ctx = this.context;
        String id = this.orderId;
        kotlin.jvm.functions.Function1 cb = this.callback;
        // Context, order id and callback must be non-null, or these checks throw before the dialog
        // is hidden; errorMsg is checked the same way further down.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cb, "$callback");
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "errorMsg");
        ShootingPlans.confirmShootingPlan(ctx, loadingDialog, id, cb, str);
        th.printStackTrace();
    }
}
