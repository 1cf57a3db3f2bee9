/*
 * Holds a FragmentActivity and an int and uses them in two separate ways. As a read-only property
 * delegate, getValue returns the NavController for the container with that id: it prefers a
 * NavHostFragment found by the id and otherwise looks the controller up from the view. As a
 * permission action, perform treats the host as the order detail activity and the int as the
 * picture limit. It makes sure a headless result fragment exists, then starts a SearchTask whose
 * page size is the number of free picture slots, with results going to PicListLoadCallback.
 */
package com.ralrevel.common_eval_sdk.orderdetail;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentActivity;
import com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.common_eval_sdk.task.SearchTask;
import com.ralrevel.common_eval_sdk.result.ResultHost;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class NavControllerLookup implements PermissionAction, ReadOnlyProperty {
    public final FragmentActivity host;
    public final int viewId;

    public NavControllerLookup(FragmentActivity fragmentHost, int i) {
        this.host = fragmentHost;
        this.viewId = i;
    }

    @Override
    public final Object getValue(Object p1, KProperty kProperty) {
        FragmentActivity host = this.host;
        int viewId = this.viewId;
        // The delegate's receiver and property are only null-checked; the result depends only on
        // the captured host and id, so every property using this delegate gets the same
        // controller.
        FragmentActivity fragmentHost = (FragmentActivity) p1;
        Intrinsics.checkNotNullParameter(host, "$this_navController");
        Intrinsics.checkNotNullParameter(fragmentHost, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(kProperty, "<anonymous parameter 1>");
        // findFragmentById can return any fragment or null; anything that is not a NavHostFragment
        // falls through to the view-based lookup.
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(viewId);
        NavHostFragment navHostFragment;
        if (fragment instanceof NavHostFragment) {
            navHostFragment = (NavHostFragment) fragment;
        } else {
            navHostFragment = null;
        }
        NavController navController;
        if (navHostFragment != null) {
            // Throws "NavController is not available before onCreate()" until the host is created.
            navController = navHostFragment.getNavController();
        } else {
            // Walks up from the view with viewId (which must exist) and takes the first view that
            // carries a NavController; finding none is an error, never a null result.
            navController = Navigation.findNavController(host, viewId);
        }
        return navController;
    }

    @Override
    public final void perform() {
        // The cast throws ClassCastException unless the host is an OrderDetailActivity, so as a
        // permission action this instance works only for that screen.
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        int maxCount = this.viewId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Looking the fragment up by tag reuses it, so repeated grants keep one result fragment
        // per activity.
        Fragment fragment = supportFragmentManager.findFragmentByTag("AcceptResultFragment");
        ActivityResultFragment resultFragment = (ActivityResultFragment) (!(fragment instanceof ActivityResultFragment)
                ? null : fragment);
        if (resultFragment == null) {
            resultFragment = new ActivityResultFragment();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(resultFragment, "AcceptResultFragment");
            // commitNowAllowingStateLoss attaches the fragment at once, so it is in place before
            // the request below starts, and it does not throw if the activity's state has already
            // been saved.
            transaction.commitNowAllowingStateLoss();
        }
        ResultHost resultHost = new ResultHost(resultFragment);
        SearchTask request = new SearchTask(resultHost);
        // The trailing empty slot counts as free: with a limit of 5 and pictureUrls [a, b, ""],
        // the page size is 5 - 3 + 1 = 3.
        request.pageSize = maxCount - activity.pictureUrls.size() + 1;
        request.start(new PicListLoadCallback(activity));
    }
}
