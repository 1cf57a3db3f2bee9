/*
 * Holds a LinearLayout root with a RadioGroup, a FrameLayout, an ImageView and four
 * SizeOfRadioButton views, all passed into the constructor. getRoot returns the root. The
 * constructor's parameter names differ from the field names, so the mapping between them is fixed
 * by position.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.SizeOfRadioButton;
import androidx.viewbinding.ViewBinding;

public final class RadioFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioGroup bottomBars;

    @NonNull
    public final FrameLayout flMessage;

    @NonNull
    public final ImageView ivRedPoint;

    @NonNull
    public final SizeOfRadioButton tabAfterLoan;

    @NonNull
    public final SizeOfRadioButton tabHome;

    @NonNull
    public final SizeOfRadioButton tabMessage;

    @NonNull
    public final SizeOfRadioButton tabMine;

    /**
     * Position decides the mapping: radioGroup goes to bottomBars, frameLayout to flMessage, and
     * imageView to ivRedPoint.
     */
    public RadioFilterBinding(@NonNull LinearLayout rootView,
                              @NonNull RadioGroup radioGroup,
                              @NonNull FrameLayout frameLayout,
                              @NonNull ImageView imageView,
                              @NonNull SizeOfRadioButton firstRadio,
                              @NonNull SizeOfRadioButton secondRadio,
                              @NonNull SizeOfRadioButton thirdRadio,
                              @NonNull SizeOfRadioButton fourthRadio) {
        this.rootView = rootView;
        this.bottomBars = radioGroup;
        this.flMessage = frameLayout;
        this.ivRedPoint = imageView;
        // The four radio parameters fill tabAfterLoan, tabHome, tabMessage and tabMine in that
        // order. firstRadio must therefore be the button meant for tabAfterLoan, and a swap
        // compiles without warning.
        this.tabAfterLoan = firstRadio;
        this.tabHome = secondRadio;
        this.tabMessage = thirdRadio;
        this.tabMine = fourthRadio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
