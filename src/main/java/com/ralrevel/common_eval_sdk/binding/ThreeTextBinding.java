/*
 * Holds a ConstraintLayout root and three TextViews, supplied only through the constructor.
 * getRoot returns the root to ViewBinding callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * All three text parameters share a type, so their order alone decides which of firstText,
     * secondText and thirdText receives each view.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView firstText,
                            @NonNull TextView secondText,
                            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
