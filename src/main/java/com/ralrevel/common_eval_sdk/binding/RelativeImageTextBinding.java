/*
 * Keeps a RelativeLayout root with an image, a text view and a divider view in final fields;
 * getRoot returns the RelativeLayout.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class RelativeImageTextBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout root;

    /**
     * The divider is typed as a plain View and comes last, after the image and text.
     */
    public RelativeImageTextBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View divider) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
