/*
 * Holds a RelativeLayout root, a second RelativeLayout and a TextView, set only through the
 * constructor. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class RelativeTextBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final TextView textView;

    /**
     * rootView and firstLayout share a type, so swapping them compiles but makes getRoot return
     * the wrong layout.
     */
    public RelativeTextBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout firstLayout,
                               @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
