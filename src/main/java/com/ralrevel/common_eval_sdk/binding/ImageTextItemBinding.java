/*
 * Holds a ConstraintLayout root with one ImageView and two TextViews, supplied only through the
 * constructor. getRoot returns that root to ViewBinding callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ImageTextItemBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * No checks are made. firstText and secondText share a type, so their argument order decides
     * which field gets which view.
     */
    public ImageTextItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull TextView firstText,
                                @NonNull TextView secondText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
