/*
 * Gives a ConstraintLayout form with three text inputs and a ripple button fixed public fields,
 * set once by the constructor, and getRoot returns that ConstraintLayout.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.ht_auction.ui.RippleTextView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintEditTextBinding implements ViewBinding {
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final RippleTextView rippleButton;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The three EditTexts are told apart only by position, first to third; passing them in another
     * order compiles but wires each input to the wrong field.
     */
    public ConstraintEditTextBinding(@NonNull ConstraintLayout root, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull RippleTextView rippleButton) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.rippleButton = rippleButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
