package com.ralrevel.common_eval_sdk.e6;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to a settings page from activity [b]; [e] opens the app's own details page when
 * the page asked for does not exist.
 */
public final class d {
    public final Activity b;

    public d(Activity activity) {
        this.b = activity;
    }

    public final void e() {
        try {
            b.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + b.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
