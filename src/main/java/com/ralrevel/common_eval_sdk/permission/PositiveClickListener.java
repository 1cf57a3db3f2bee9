/*
 * Handler for the explanation dialog's confirm button: it passes true to the callback first, which
 * adds the PermissionFragment that asks the system. It then dismisses the dialog and passes the
 * activity and the full permission array to PermissionConfig.permissionHelper.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function1;


public final class PositiveClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Dialog dialog;
    public final Activity activity;
    public final String[] permissions;

    public PositiveClickListener(Function1 callback, Dialog dialog, Activity activity, String[] permissions) {
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(View it) {
        callback.invoke(true);
        if (dialog != null) {
            dialog.dismiss();
        }
        PermissionConfig.permissionHelper.onDialogButtonClick(activity, permissions);
    }
}
