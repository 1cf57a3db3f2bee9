/*
 * Holds a ConstraintLayout root, two ImageViews and one TextView, set only through the
 * constructor. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView textView;

    /**
     * Stores the arguments as given. firstImage and secondImage share a type, so passing them in
     * swapped order compiles but binds them the other way round.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView firstImage,
                            @NonNull ImageView secondImage,
                            @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
