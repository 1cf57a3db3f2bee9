/*
 * Opens the system details page of the app that owns the activity, using a package: URI built from
 * its package name. If no activity can handle that intent, the exception is caught and nothing
 * opens.
 */
package com.ralrevel.common_eval_sdk.e6;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to a settings page from [activity]; [openAppDetails] opens the app's own details page when
 * the page asked for does not exist.
 */
public final class SettingsLauncher {
    public final Activity activity;

    public SettingsLauncher(Activity activity) {
        this.activity = activity;
    }

    public final void openAppDetails() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
