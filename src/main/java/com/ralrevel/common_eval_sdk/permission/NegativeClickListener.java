/*
 * Handler for the explanation dialog's cancel button: it passes false to the callback first, which
 * runs the denial path. It then dismisses the dialog and passes the activity and the full
 * permission array to PermissionConfig.permissionHelper.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function1;


public final class NegativeClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Dialog dialog;
    public final Activity activity;
    public final String[] permissions;

    public NegativeClickListener(Function1 callback, Dialog dialog, Activity activity, String[] permissions) {
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(View it) {
        callback.invoke(false);
        if (dialog != null) {
            dialog.dismiss();
        }
        PermissionConfig.permissionHelper.onDialogButtonClick(activity, permissions);
    }
}
