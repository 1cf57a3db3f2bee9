/*
 * Builds a RadioFilterBinding for an activity by looking up every required child of its root view
 * in a fixed order: the bottom radio group, the message frame, the fragment container, the
 * red-point image and the four tab buttons. The first view not found stops the lookup and throws a
 * NullPointerException naming that view's resource. MainActivity passes an instance to
 * CommonUtils.viewBinding to obtain its binding.
 */
package com.ralrevel.ht_auction.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentContainerView;

import com.ralrevel.common_eval_sdk.binding.RadioFilterBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.support.SupportUtils;
import com.ralrevel.ht_auction.ui.SizeOfRadioButton;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

    public BindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ComponentActivity fails here with a ClassCastException.
        ComponentActivity componentActivity = (ComponentActivity) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "activity");
        View rootView = ConfigHolder.findRootView(componentActivity);
        // Tracks the id of the view being looked up so a missing one can be reported.
        int i = R.id.bottom_bars;
        RadioGroup radioGroup = (RadioGroup) SupportUtils.findChildViewById(rootView, R.id.bottom_bars);
        if (radioGroup != null) {
            i = R.id.fl_message;
            FrameLayout frameLayout = (FrameLayout) SupportUtils.findChildViewById(rootView, R.id.fl_message);
            if (frameLayout != null) {
                i = R.id.fragment_container;
                // The fragment container must exist, but it is not stored in the binding;
                // MainActivity reaches it only by id through fragment transactions.
                if ((FragmentContainerView) SupportUtils.findChildViewById(rootView, R.id.fragment_container) != null) {
                    i = R.id.iv_red_point;
                    ImageView imageView = (ImageView) SupportUtils.findChildViewById(rootView, R.id.iv_red_point);
                    if (imageView != null) {
                        i = R.id.tab_after_loan;
                        SizeOfRadioButton tabAfterLoan = (SizeOfRadioButton) SupportUtils.findChildViewById(rootView, R.id.tab_after_loan);
                        if (tabAfterLoan != null) {
                            i = R.id.tab_home;
                            SizeOfRadioButton tabHome = (SizeOfRadioButton) SupportUtils.findChildViewById(rootView, R.id.tab_home);
                            if (tabHome != null) {
                                i = R.id.tab_message;
                                SizeOfRadioButton tabMessage = (SizeOfRadioButton) SupportUtils.findChildViewById(rootView, R.id.tab_message);
                                if (tabMessage != null) {
                                    i = R.id.tab_mine;
                                    SizeOfRadioButton tabMine = (SizeOfRadioButton) SupportUtils.findChildViewById(rootView, R.id.tab_mine);
                                    if (tabMine != null) {
                                        // The root view must be a LinearLayout, otherwise this
                                        // cast throws ClassCastException even when every child was
                                        // found.
                                        return new RadioFilterBinding((LinearLayout) rootView, radioGroup, frameLayout, imageView, tabAfterLoan, tabHome, tabMessage, tabMine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the last lookup tried, which is the one that failed. If tab_home is
        // missing, for example, the message ends with that id's full resource name in the
        // "package:id/tab_home" form.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
