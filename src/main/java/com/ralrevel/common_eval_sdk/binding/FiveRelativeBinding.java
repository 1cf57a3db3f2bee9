/*
 * Holds a RelativeLayout root, four further RelativeLayouts, two TextViews and a RippleTextView.
 * With no bind method, instances come only from the constructor using views the caller has already
 * found. getRoot returns the root to ViewBinding callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.RippleTextView;
import androidx.viewbinding.ViewBinding;

public final class FiveRelativeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final RelativeLayout fourthLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Declared as the custom RippleTextView, so the caller must pass an instance of that class
     * rather than a plain TextView.
     */
    @NonNull
    public final RippleTextView rippleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments are stored in the order given, with no checks. The four RelativeLayout parameters
     * share one type and the two TextView parameters share another, so a swap within either group
     * compiles but binds the wrong view.
     */
    public FiveRelativeBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout firstLayout,
                               @NonNull RelativeLayout secondLayout,
                               @NonNull RelativeLayout thirdLayout,
                               @NonNull RelativeLayout fourthLayout,
                               @NonNull TextView titleView,
                               @NonNull RippleTextView rippleView,
                               @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.titleView = titleView;
        this.rippleView = rippleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root passed to the constructor, unchanged.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
