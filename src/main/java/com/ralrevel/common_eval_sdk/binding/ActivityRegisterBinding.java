/*
 * Groups the registration screen's views as typed fields, so callers don't look them up again and
 * again. There is no bind method here. Whoever builds the binding finds the views and passes them
 * to the constructor, and getRoot hands the layout root back for the activity to show.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ralrevel.ht_auction.ui.RippleTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_register, in the order the register binding inflater passes them.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText etCode;
    public final EditText etName;
    public final EditText etPassword;
    public final EditText etRePassword;
    public final EditText etTel;
    public final ImageButton ibClear;
    public final CheckBox ivAgree;
    public final TextView tvAgree;
    public final TextView tvCode;
    public final RippleTextView tvSubmit;

    /**
     * Arguments are stored by position only. Five EditTexts and two TextViews share types, so
     * passing two of them in swapped order still compiles and gives the fields the wrong views.
     */
    public ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode, @NonNull EditText etName, @NonNull EditText etPassword, @NonNull EditText etRePassword, @NonNull EditText etTel, @NonNull ImageButton ibClear, @NonNull CheckBox ivAgree, @NonNull TextView tvAgree, @NonNull TextView tvCode, @NonNull RippleTextView tvSubmit) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.etTel = etTel;
        this.ibClear = ibClear;
        this.ivAgree = ivAgree;
        this.tvAgree = tvAgree;
        this.tvCode = tvCode;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
