/*
 * Routes the framework's dialog creation through a no-argument hook, so subclasses never handle
 * the saved-state bundle.
 */
package com.ralrevel.common_eval_sdk.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/** A dialog fragment whose subclasses build their dialog in onCreateDialog(). */
public class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Final, so subclasses override the no-argument method instead.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    public Dialog onCreateDialog() {
        return super.onCreateDialog(null);
    }
}
