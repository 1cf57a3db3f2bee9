/*
 * Builds a ToolbarBinding from an activity's root view. It checks that the fragment container and
 * the toolbar are both present and throws a NullPointerException naming the first view it cannot
 * find. DevActivity hands an instance to CommonUtils.viewBinding to create its binding.
 */
package com.ralrevel.ht_auction.module.dev;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.binding.ToolbarBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function1 {

    public BindingInflater() {
        super(1);
    }

    @Override
    public final Object invoke(Object activity) {
        Intrinsics.checkNotNullParameter((ComponentActivity) activity, "activity");
        View rootView = ConfigHolder.getRootView((ComponentActivity) activity);
        // id follows the lookup in progress, so the error names the container if the first lookup
        // fails and the toolbar otherwise.
        int id = R.id.fragment_container;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        // The container is only checked for presence; the binding does not keep it.
        if (fragmentContainer != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ToolbarBinding((ConstraintLayout) rootView, toolbar);
            }
        }
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
