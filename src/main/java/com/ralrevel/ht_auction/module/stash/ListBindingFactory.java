/*
 * Builds the stash list screen's binding from an activity's root view. The search bar child is
 * wrapped in its own SearchBarBinding, then the tab layout and ViewPager2 are looked up, and all
 * four parts form ActivityStashListBinding. The lookups are nested so each runs only after the
 * previous one succeeded. childId is moved to whichever ID failed before the NullPointerException
 * is thrown.
 */
package com.ralrevel.ht_auction.module.stash;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.common_eval_sdk.binding.ActivityStashListBinding;
import com.ralrevel.common_eval_sdk.binding.SearchBarBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListBindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        final ComponentActivity activity = (ComponentActivity) obj;

        final View bindView = ConfigHolder.getRootView(activity);
        // Preset to the search bar ID because a missing search bar skips the whole if block and
        // reaches the throw without any other assignment to childId.
        int childId = R.id.search_bar;
        final View childView = ViewBindings.findChildViewById(bindView, R.id.search_bar);

        if (childView != null) {
            final SearchBarBinding searchBar = SearchBarBinding.bind(childView);
            final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(bindView, R.id.tabs);
            if (tabLayout != null) {
                final ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(bindView, R.id.view_pager2);
                if (viewPager2 != null) {
                    return new ActivityStashListBinding(
                            (LinearLayout) bindView,
                            searchBar,
                            tabLayout,
                            viewPager2
                    );
                }
                // Only reached when the pager lookup returned null; the case of missing tabs sets
                // its ID in the else branch instead.
                childId = R.id.view_pager2;
            } else {
                childId = R.id.tabs;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bindView.getResources().getResourceName(childId)));
    }

    public ListBindingFactory() {
        super(1);
    }
}
