/*
 * Builds the login screen's binding from an activity. It takes the activity's root view and looks
 * up each required child by ID in a fixed order, from et_password to tv_submit. If every lookup
 * succeeds, it returns a binding holding the root as a ConstraintLayout and each found view cast
 * to its widget type. iv_logo, iv_tel and tv_logo must be present but are not passed to the
 * binding. The first missing ID stops the chain and becomes the message of a NullPointerException
 * naming that resource.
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

import com.ralrevel.common_eval_sdk.binding.ActivityLoginBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginActivityBindingFactory extends Lambda implements Function1 {

    /**
     * Arity one: the single argument is the activity whose views are bound.
     */
    public LoginActivityBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a ComponentActivity; any other object fails this cast.
        ComponentActivity activity = (ComponentActivity) o;
        View rootView = ConfigHolder.getRootView(activity);
        // Holds the ID of the first view found missing; it is assigned only on failure paths and
        // read only when building the exception.
        int i;

        // Each lookup runs only if every earlier one succeeded, so a layout missing several views
        // reports only the earliest one in this order.
        View requireViewById = ViewBindings.findChildViewById(rootView, R.id.et_password);

        if (requireViewById != null) {
            View requireViewById2 = ViewBindings.findChildViewById(rootView, R.id.et_tel);

            if (requireViewById2 != null) {
                View requireViewById3 = ViewBindings.findChildViewById(rootView, R.id.ib_clear);

                if (requireViewById3 != null) {
                    View requireViewById4 = ViewBindings.findChildViewById(rootView, R.id.iv_agree);

                    if (requireViewById4 != null) {
                        View requireViewById5 = ViewBindings.findChildViewById(rootView, R.id.iv_logo);

                        if (requireViewById5 != null) {
                            View requireViewById6 = ViewBindings.findChildViewById(rootView, R.id.iv_password);

                            if (requireViewById6 != null) {
                                View requireViewById7 = ViewBindings.findChildViewById(rootView, R.id.iv_tel);

                                if (requireViewById7 != null) {
                                    View requireViewById8 = ViewBindings.findChildViewById(rootView, R.id.tv_agree);

                                    if (requireViewById8 != null) {
                                        View requireViewById9 = ViewBindings.findChildViewById(rootView, R.id.tv_code);

                                        if (requireViewById9 != null) {
                                            View requireViewById10 = ViewBindings.findChildViewById(rootView, R.id.tv_logo);

                                            if (requireViewById10 != null) {
                                                View requireViewById11 = ViewBindings.findChildViewById(rootView, R.id.tv_other_login);

                                                if (requireViewById11 != null) {
                                                    View requireViewById12 = ViewBindings.findChildViewById(rootView, R.id.tv_register);

                                                    if (requireViewById12 != null) {
                                                        View requireViewById13 = ViewBindings.findChildViewById(rootView, R.id.tv_submit);

                                                        if (requireViewById13 != null) {
                                                            // The casts assume each ID has the stated widget
                                                            // type in the layout, with tv_submit as a
                                                            // RippleTextView. A mismatched type throws
                                                            // ClassCastException here instead of the
                                                            // missing-view error.
                                                            return new ActivityLoginBinding((ConstraintLayout) rootView, (EditText)
                                                                    requireViewById,
                                                                    (EditText) requireViewById2, (ImageButton) requireViewById3, (CheckBox) requireViewById4, (ImageView) requireViewById6, (TextView) requireViewById8, (TextView) requireViewById9, (TextView) requireViewById11, (TextView) requireViewById12, (RippleTextView) requireViewById13);
                                                        }
                                                        i = R.id.tv_submit;
                                                    } else {
                                                        i = R.id.tv_register;
                                                    }
                                                } else {
                                                    i = R.id.tv_other_login;
                                                }
                                            } else {
                                                i = R.id.tv_logo;
                                            }
                                        } else {
                                            i = R.id.tv_code;
                                        }
                                    } else {
                                        i = R.id.tv_agree;
                                    }
                                } else {
                                    i = R.id.iv_tel;
                                }
                            } else {
                                i = R.id.iv_password;
                            }
                        } else {
                            i = R.id.iv_logo;
                        }
                    } else {
                        i = R.id.iv_agree;
                    }
                } else {
                    i = R.id.ib_clear;
                }
            } else {
                i = R.id.et_tel;
            }
        } else {
            i = R.id.et_password;
        }
        // For example, if et_password is found but et_tel is absent, i becomes R.id.et_tel and the
        // message ends with that ID's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
