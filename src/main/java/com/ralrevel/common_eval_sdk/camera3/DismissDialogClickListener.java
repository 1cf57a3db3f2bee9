/*
 * Dismisses the dialog given at construction whenever the view it is attached to is clicked; the
 * clicked view itself is ignored.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
