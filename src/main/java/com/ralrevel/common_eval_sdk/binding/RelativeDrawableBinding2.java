/*
 * Holds a RelativeLayout root with two TextViews and a DrawableTextView, all supplied through the
 * constructor. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.DrawableTextView;
import androidx.viewbinding.ViewBinding;

public final class RelativeDrawableBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    /**
     * Typed as the custom DrawableTextView, so callers must pass that class; a plain TextView will
     * not compile here.
     */
    @NonNull
    public final DrawableTextView drawableTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * textView and secondTextView share a type, so their argument order decides which field
     * receives which view. Nothing is checked at run time.
     */
    public RelativeDrawableBinding2(@NonNull RelativeLayout rootView,
                                    @NonNull TextView textView,
                                    @NonNull DrawableTextView drawableTextView,
                                    @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.drawableTextView = drawableTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
