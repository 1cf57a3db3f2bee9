/*
 * Static handlers that take the activity as an argument. The success button sends the homeRefresh
 * broadcast and then closes the upload screens through finishAll. onCancelUiUpdate changes views
 * directly, so it belongs on the UI thread.
 */
package com.ralrevel.common_eval_sdk.packages.upload;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huitong.yunhuipai.R;

/**
 * Screen updates of the upload callback that click listeners and UI runnables call by name.
 */
public final class UploadActivity$callback$1 {
    private UploadActivity$callback$1() {
    }

    /**
     * The "upload finished" dialog button: refresh the eval home and close the upload screens.
     */
    public static void onSuccessButtonClick(UploadActivity activity, View view) {
        activity.sendBroadcast(new Intent("homeRefresh"));
        activity.finishAll();
    }

    public static void onCancelUiUpdate(UploadActivity activity) {
        activity.changeTitle("上传暂停");
        ((TextView) activity.findViewById(R.id.tv_upload)).setText("继续上传");
    }
}
