/*
 * Ties a progress dialog to its activity. The dialog field stays null until code creates one and
 * assigns it.
 */
package com.ralrevel.common_eval_sdk.progress;

import android.app.Activity;
import android.app.ProgressDialog;

/** The progress dialog of a screen (none until one is shown). */
public final class ProgressHelper {
    public final Activity activity;
    public ProgressDialog progressDialog;

    public ProgressHelper(Activity activity) {
        this.activity = activity;
    }
}
