/*
 * Carries the login screen's views as final fields, filled from one constructor call, with the
 * ConstraintLayout as the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ralrevel.ht_auction.ui.RippleTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_login, in the order LoginActivityBindingFactory passes them.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * No lookup happens here; the factory must already have found every view.
     */
    public final ConstraintLayout rootView;
    public final EditText etPassword;
    public final EditText etTel;
    public final ImageButton ibClear;
    public final CheckBox ivAgree;
    public final ImageView ivPassword;
    public final TextView tvAgree;
    public final TextView tvCode;
    public final TextView tvOtherLogin;
    public final TextView tvRegister;
    public final RippleTextView tvSubmit;

    /**
     * Arguments are positional and several share a type. Swapping etPassword with etTel, or two of
     * the TextViews, still compiles but binds the wrong views.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPassword, @NonNull EditText etTel, @NonNull ImageButton ibClear, @NonNull CheckBox ivAgree, @NonNull ImageView ivPassword, @NonNull TextView tvAgree, @NonNull TextView tvCode, @NonNull TextView tvOtherLogin, @NonNull TextView tvRegister, @NonNull RippleTextView tvSubmit) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etTel = etTel;
        this.ibClear = ibClear;
        this.ivAgree = ivAgree;
        this.ivPassword = ivPassword;
        this.tvAgree = tvAgree;
        this.tvCode = tvCode;
        this.tvOtherLogin = tvOtherLogin;
        this.tvRegister = tvRegister;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, narrowing ViewBinding's View return type.
        return rootView;
    }
}
