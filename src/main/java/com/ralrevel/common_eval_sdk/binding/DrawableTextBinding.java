/*
 * Keeps a View root, a TextView and a DrawableTextView in final fields set once in the
 * constructor, with getRoot returning the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.DrawableTextView;
import androidx.viewbinding.ViewBinding;

public final class DrawableTextBinding implements ViewBinding {
    @NonNull
    public final DrawableTextView drawableTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View root;

    /**
     * The plain TextView precedes the DrawableTextView in the argument list, the reverse of the
     * field order.
     */
    public DrawableTextBinding(@NonNull View root, @NonNull TextView textView, @NonNull DrawableTextView drawableTextView) {
        this.root = root;
        this.textView = textView;
        this.drawableTextView = drawableTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
