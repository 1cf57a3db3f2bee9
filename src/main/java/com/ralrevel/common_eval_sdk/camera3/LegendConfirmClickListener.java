/*
 * Handles the confirm button of the legend dialog: when flag is true the dialog stays open and a
 * text dialog is shown instead, otherwise the dialog is dismissed.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.privetor.customcamera.util.UIUtill;

public final class LegendConfirmClickListener implements View.OnClickListener {
    public final boolean flag;
    public final Activity activity;
    public final Dialog dialog;

    public LegendConfirmClickListener(boolean flag, Activity activity, Dialog dialog) {
        this.flag = flag;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The early return keeps the legend dialog open.
        if (this.flag) {
            UIUtill.showTextDialog("请将图例查看完成", "", "我知道了", "", false, false, this.activity, null);
            return;
        }
        this.dialog.dismiss();
    }
}
