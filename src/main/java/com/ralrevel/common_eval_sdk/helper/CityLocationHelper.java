/*
 * Each show() cancels the toast still on screen and builds a new one around a custom TextView, so
 * letters touched in quick succession replace one another instead of queueing.
 */
package com.ralrevel.common_eval_sdk.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the letter just touched on the index bar of the car and city lists in a square toast in
 * the middle of the screen.
 */
public final class CityLocationHelper {
    private final Activity activity;
    private Toast toast;

    public CityLocationHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(String letter) {
        if (toast != null) toast.cancel();
        // Sizes are in dp times the density: 64 dp is 192 px at density 3.
        float d = activity.getResources().getDisplayMetrics().density;
        TextView text = new TextView(activity);
        text.setText(letter);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        text.setGravity(Gravity.CENTER);
        text.setMinWidth((int) (64 * d));
        text.setMinHeight((int) (64 * d));
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xAA makes the black background about two thirds opaque.
        bg.setColor(0xAA000000);
        bg.setCornerRadius(8 * d);
        text.setBackground(bg);
        toast = new Toast(activity);
        toast.setView(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
