/*
 * Holds a plain View root together with two DrawableTextViews and a ripple text view, all fixed by
 * the constructor; getRoot returns that root untyped.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.ralrevel.ht_auction.ui.RippleTextView;
import androidx.viewbinding.ViewBinding;

public final class DrawableRippleBinding implements ViewBinding {
    @NonNull
    public final RippleTextView rippleText;

    @NonNull
    public final DrawableTextView textFirst;

    @NonNull
    public final DrawableTextView textSecond;

    @NonNull
    public final View root;

    /**
     * The ripple view is the last argument though it is the first field declared; the two
     * DrawableTextViews are matched only by position.
     */
    public DrawableRippleBinding(@NonNull View root, @NonNull DrawableTextView textFirst, @NonNull DrawableTextView textSecond, @NonNull RippleTextView rippleText) {
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.rippleText = rippleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
