/*
 * Callback for a failed camera open. It ignores the error code and shows a dialog offering to open
 * this app's system details settings page, so the user can check the camera permission. Declining
 * does nothing.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.content.Intent;
import android.net.Uri;

import com.privetor.customcamera.activity.CameraActivity;
import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.interfaces.DialogButtonClickListener;
import com.privetor.customcamera.util.UIUtill;
import com.ralrevel.common_eval_sdk.lookup.Lookups;

public final class CameraExceptionHandler implements CameraExceptionCallBack {
    public final CameraActivity activity;

    public CameraExceptionHandler(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void exception(int code) {
        UIUtill.showTextDialog("相机开启失败", "请到 设置-->权限管理 检查您的相机权限是否开启，然后重试操作", "设置", "取消", true, true, this.activity.activity, new DialogButtonClickListener() {
            @Override
            public final void onYes() {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(268435456);
                // The data URI is "package:" followed by this app's package name, which is how the
                // application details screen knows which app to show.
                intent.setData(Uri.parse(Lookups.newStringBuilder("package:").append(CameraExceptionHandler.this.activity.getPackageName()).toString()));
                CameraExceptionHandler.this.activity.startActivity(intent);
            }

            @Override
            public final void onNo() {
            }
        });
    }
}
