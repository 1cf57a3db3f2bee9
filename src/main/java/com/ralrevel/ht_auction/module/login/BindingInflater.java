/*
 * Builds the registration screen's view binding from an activity by looking up each required child
 * view by id under the activity's root view. The lookups run one after another in a fixed order,
 * and each must return a non-null view before the next is tried. If every lookup succeeds, the
 * root and the found views are wrapped in an ActivityRegisterBinding. Otherwise a
 * NullPointerException names the first id that could not be found.
 */
package com.ralrevel.ht_auction.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.binding.ActivityRegisterBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function that maps a ComponentActivity to its ActivityRegisterBinding,
 * passed to the view binding delegate in RegisterActivity.
 */
public final class BindingInflater extends Lambda implements Function1 {
    public BindingInflater() {
        // The 1 is the arity Kotlin's Lambda base class records for this function.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives untyped through Function1, so a caller passing anything other than
        // a ComponentActivity fails here with a ClassCastException.
        ComponentActivity aty = (ComponentActivity) obj;
        Intrinsics.checkNotNullParameter(aty, "activity");
        View rootView = ConfigHolder.getRootView(aty);
        // The variable i always holds the id of the lookup in progress, so the error at the end
        // names the first missing view; starting it at et_code covers the case where the very
        // first lookup fails.
        int i = R.id.et_code;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_code);
        // Each nested check only continues when the view was found. For example, if et_password is
        // absent, i has just been set to R.id.et_password, the check fails, control falls to the
        // throw, and the message names et_password.
        if (editText != null) {
            i = R.id.et_name;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
            if (editText2 != null) {
                i = R.id.et_password;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_password);
                if (editText3 != null) {
                    i = R.id.et_re_password;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_re_password);
                    if (editText4 != null) {
                        i = R.id.et_tel;
                        EditText editText5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_tel);
                        if (editText5 != null) {
                            i = R.id.ib_clear;
                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_clear);
                            if (imageButton != null) {
                                i = R.id.iv_agree;
                                // The agree box is cast to CheckBox, so RegisterActivity can later
                                // read its checked state through the binding.
                                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.iv_agree);
                                if (checkBox != null) {
                                    i = R.id.iv_code;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_code);
                                    if (imageView != null) {
                                        i = R.id.iv_name;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_name);
                                        if (imageView2 != null) {
                                            i = R.id.iv_password;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_password);
                                            if (imageView3 != null) {
                                                i = R.id.iv_re_password;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_re_password);
                                                if (imageView4 != null) {
                                                    i = R.id.iv_tel;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tel);
                                                    if (imageView5 != null) {
                                                        i = R.id.title_bar;
                                                        // The title bar and the iv_* image views must exist
                                                        // for binding to succeed, even though they are not
                                                        // handed to the binding constructor.
                                                        HTTitleBar hTTitleBar = (HTTitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                        if (hTTitleBar != null) {
                                                            i = R.id.tv_agree;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_agree);
                                                            if (textView != null) {
                                                                i = R.id.tv_code;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_code);
                                                                if (textView2 != null) {
                                                                    i = R.id.tv_submit;
                                                                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(rootView, R.id.tv_submit);
                                                                    if (rippleTextView != null) {
                                                                        // The root view is cast to ConstraintLayout, so a
                                                                        // layout with a different root type fails here with
                                                                        // a ClassCastException instead of the missing-view
                                                                        // error. Arguments follow the binding constructor's
                                                                        // order, with the agree text view after the
                                                                        // checkbox.
                                                                        return new ActivityRegisterBinding((ConstraintLayout) rootView, editText, editText2, editText3, editText4, editText5, imageButton, checkBox, textView, textView2, rippleTextView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
