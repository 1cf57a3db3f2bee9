/*
 * Builds the home screen's ConstraintRefreshBinding from a fragment's existing view. It finds the
 * top image, the page refresh layout and the recycler view among the children, then wraps the
 * root, the refresh layout and the list in the binding. If any of these children is missing, it
 * throws with that view's resource name. HomeFragment gives a new instance to its view-binding
 * delegate.
 */
package com.ralrevel.common_eval_sdk.home;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.ConstraintRefreshBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeBindingFactory extends Lambda implements Function1 {
    public HomeBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view, so this can only succeed while the view
        // exists.
        View requireView = fragment.requireView();
        // i holds the ID currently being looked up, so the throw below names the first child that
        // is missing.
        int i = R.id.iv_top_image;
        // The top image must be present, but it is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(requireView, R.id.iv_top_image) != null) {
            i = R.id.page_refresh_layout;
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(requireView,
                    R.id.page_refresh_layout);
            if (pageRefreshLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(requireView,
                        R.id.recycler_view);
                if (recyclerView != null) {
                    // The root view is cast to ConstraintLayout, which throws if the layout's root
                    // is another type.
                    return new ConstraintRefreshBinding((ConstraintLayout) requireView, pageRefreshLayout, recyclerView);
                }
            }
        }
        String id = requireView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
