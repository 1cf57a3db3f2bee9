/*
 * Binds a ConstraintLayout form of three text inputs, a ripple button and two text labels, each
 * kept in a final field fixed by the constructor. getRoot returns the ConstraintLayout so the form
 * can be attached as one tree.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.ht_auction.ui.RippleTextView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRippleEditBinding implements ViewBinding {
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final RippleTextView rippleButton;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Inputs come first, then the button, then the two labels; within each group, views of one
     * type are matched only by position.
     */
    public ConstraintRippleEditBinding(@NonNull ConstraintLayout root, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull RippleTextView rippleButton, @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.rippleButton = rippleButton;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
