/*
 * Handler for the settings dialog's button: it closes the dialog and opens the system app-details
 * screen for this app, where the user can turn permissions on by hand.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public OpenSettingsClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        try {
            // The package URI selects this app's details page. If starting the activity throws,
            // for example when no activity handles the intent, a short toast asks the user to go
            // there manually.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            settingsIntent.setData(uri);
            activity.startActivity(settingsIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "找不到设置页，请手动进入界面", Toast.LENGTH_SHORT).show();
        }
    }
}
