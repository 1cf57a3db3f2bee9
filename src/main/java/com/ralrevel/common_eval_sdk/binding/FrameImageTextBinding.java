/*
 * Holds a View root with an image, a frame container and a text view in final fields set by the
 * constructor.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class FrameImageTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View root;

    /**
     * Of the six arguments, textView takes the fifth, the frame the third and the image the
     * second, so positional callers must count carefully.
     */
    public FrameImageTextBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull TextView extraText, @NonNull TextView textView, @NonNull View extraView) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
