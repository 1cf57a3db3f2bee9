/*
 * Small UI helpers: converting dp to pixels, reading the display height and building a text dialog
 * whose buttons forward to a DialogButtonClickListener.
 */
package com.privetor.customcamera.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.privetor.customcamera.interfaces.DialogButtonClickListener;

public class UIUtill {
    public static int dp2pxInt(Context context, float dp) {
        // Example: 10 dp at density 2.75 gives 27.5, plus 0.5 is 28 after truncation, so the value
        // is rounded.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height of the display in pixels (the camera screens run in landscape).
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // This is the height of the current display orientation as reported by the default
        // display.
        return dm.heightPixels;
    }

    /**
     * A dialog with an optional title, a message and up to two buttons; an empty button text
     * leaves that button out.
     */
    public static void showTextDialog(String title, String message, String yes, String no, boolean cancelable,
                                      boolean cancelOnTouchOutside, Context context, DialogButtonClickListener listener) {
        // An activity that is finishing gets no dialog, and the listener is never called.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (title != null && !title.isEmpty()) builder.setTitle(title);
        if (message != null && !message.isEmpty()) builder.setMessage(message);
        // A null listener still lets the button close the dialog.
        if (yes != null && !yes.isEmpty()) builder.setPositiveButton(yes, (d, w) -> {
            if (listener != null) listener.onYes();
        });
        if (no != null && !no.isEmpty()) builder.setNegativeButton(no, (d, w) -> {
            if (listener != null) listener.onNo();
        });
        AlertDialog dialog = builder.create();
        // Set on the created dialog, because this builder has no method for it.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
