/*
 * Handles a close control of the legend dialog with the same rule as LegendConfirmClickListener:
 * flag true keeps the dialog open and shows a text dialog, and flag false dismisses it.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.privetor.customcamera.util.UIUtill;

public final class LegendDismissClickListener implements View.OnClickListener {
    public final boolean flag;
    public final Activity activity;
    public final Dialog dialog;

    public LegendDismissClickListener(boolean z, Activity activity, Dialog dialog) {
        this.flag = z;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.flag) {
            UIUtill.showTextDialog("请将图例查看完成", "", "我知道了", "", false, false, this.activity, null);
            return;
        }
        this.dialog.dismiss();
    }
}
