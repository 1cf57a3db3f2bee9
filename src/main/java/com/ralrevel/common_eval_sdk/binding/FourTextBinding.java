/*
 * Holds a ConstraintLayout root and four TextViews, filled only through the constructor because
 * there is no bind method. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class FourTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Stores the four TextViews in parameter order. They all share one type, so the compiler
     * cannot catch a swap and callers must keep the first-to-fourth order themselves.
     */
    public FourTextBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText,
                           @NonNull TextView thirdText,
                           @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
