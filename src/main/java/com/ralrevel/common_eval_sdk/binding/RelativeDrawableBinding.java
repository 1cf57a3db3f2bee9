/*
 * Binds a RelativeLayout root holding an inner RelativeLayout panel, two text views and a
 * DrawableTextView, each in a final field fixed at construction.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.DrawableTextView;
import androidx.viewbinding.ViewBinding;

public final class RelativeDrawableBinding implements ViewBinding {
    @NonNull
    public final DrawableTextView drawableText;

    @NonNull
    public final RelativeLayout panel;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final RelativeLayout root;

    /**
     * The DrawableTextView sits between the two TextViews in the argument list, and the panel
     * shares the root's type, so order must match this signature.
     */
    public RelativeDrawableBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout panel, @NonNull TextView textFirst, @NonNull DrawableTextView drawableText, @NonNull TextView textSecond) {
        this.root = root;
        this.panel = panel;
        this.textFirst = textFirst;
        this.drawableText = drawableText;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
