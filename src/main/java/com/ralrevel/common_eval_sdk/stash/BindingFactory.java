/*
 * Builds the list screen's view binding from a fragment's root view, and StashListFragment passes
 * it to FragmentUtils.viewBinding. The root view itself is cast to PageRefreshLayout, and the
 * recycler view is found as a child by R.id.recycler_view. Both go into a
 * DoubleRefreshListBinding.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.DoubleRefreshListBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.huitong.yunhuipai.R;
import com.drake.brv.PageRefreshLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

    public BindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View requireView = fragment.requireView();
        PageRefreshLayout bottomRefresh = (PageRefreshLayout) requireView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.recycler_view);
        if (recyclerView != null) {
            return new DoubleRefreshListBinding((PageRefreshLayout) requireView, bottomRefresh, recyclerView);
        }
        // Reached when the layout has no recycler_view child. The NullPointerException names the
        // resource instead of letting a null view into the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.recycler_view)));
    }
}
