/*
 * Adds nothing to LoadingDialog; it gives the same dialog another class name, built from a
 * Context.
 */
package com.ralrevel.common_eval_sdk.dialog;

import android.content.Context;

import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;

/** The loading dialog shown while an image is saved to the album. */
public final class LoadingProgressDialog extends LoadingDialog {
    public LoadingProgressDialog(Context context) {
        super(context);
    }
}
