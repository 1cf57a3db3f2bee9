/*
 * Builds the tabbed auction screen's TabPagerBinding by finding search_bar, tabs and view_pager2
 * under the activity's root, in that order. The search bar's own child views are bound through
 * SearchBarBinding. The first missing view throws a NullPointerException that names its resource
 * id. MineAuctionActivity passes an instance to its view-binding delegate.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.common_eval_sdk.binding.SearchBarBinding;
import com.ralrevel.common_eval_sdk.binding.TabPagerBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MineAuctionBindingInflater extends Lambda<TabPagerBinding> implements Function1<ComponentActivity, TabPagerBinding> {
    public MineAuctionBindingInflater() {
        super(1);
    }

    @Override
    public TabPagerBinding invoke(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View findRootView = ConfigHolder.getActivityRoot(activity);
        int id = R.id.search_bar;
        View findChildViewById = ViewBindings.findChildViewById(findRootView, id);
        if (findChildViewById != null) {
            // The search bar's children are bound from the found view and nested in the result,
            // not stored as separate fields.
            SearchBarBinding bind = SearchBarBinding.bind(findChildViewById);
            id = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(findRootView, id);
            if (tabLayout != null) {
                id = R.id.view_pager2;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(findRootView, id);
                if (viewPager2 != null) {
                    // The root must be a LinearLayout, or this cast fails.
                    return new TabPagerBinding((LinearLayout) findRootView, bind, tabLayout, viewPager2);
                }
            }
        }
        // id still holds the last id looked up, which is the one that was missing; e.g. a missing
        // tabs view produces a message naming tabs.
        String resourceName = findRootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
