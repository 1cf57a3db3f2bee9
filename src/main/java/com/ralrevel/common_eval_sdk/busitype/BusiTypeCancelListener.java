/*
 * Wires a cancel tap to dialog.close, so the grid slides out before the dialog is dismissed.
 */
package com.ralrevel.common_eval_sdk.busitype;

import android.view.View;

public final class BusiTypeCancelListener implements View.OnClickListener {
    public final BusiTypeDialog dialog;

    public BusiTypeCancelListener(BusiTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
