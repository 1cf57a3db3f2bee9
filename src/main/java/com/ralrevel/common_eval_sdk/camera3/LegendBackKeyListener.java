/*
 * Handles keys on the legend dialog: with flag false the back key closes the dialog, and with flag
 * true the dialog stays open and a text dialog is shown instead.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.privetor.customcamera.util.LoggerUtil;
import com.privetor.customcamera.util.UIUtill;

public final class LegendBackKeyListener implements DialogInterface.OnKeyListener {
    public final boolean flag;
    public final Dialog dialog;
    public final Activity activity;

    public LegendBackKeyListener(boolean z, Dialog dialog, Activity activity) {
        this.flag = z;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        LoggerUtil.d("LegendHelp", "view.setOnKeyListener：" + i);
        boolean handled = true;
        // Only the back key (code 4) on its first, non-repeated event is handled; any other key
        // returns false and passes on.
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            handled = false;
        } else if (!this.flag) {
            this.dialog.dismiss();
        } else if (keyEvent.getAction() == 1) {
            UIUtill.showTextDialog("请将图例查看完成", "", "我知道了", "", false, false, this.activity, null);
        }
        return handled;
    }
}
