package com.ralrevel.common_eval_sdk.orderdetail;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrevel.common_eval_sdk.fragment.FragmentHost;
import com.ralrevel.common_eval_sdk.fragment.AcceptResultFragment;
import com.ralrevel.common_eval_sdk.navigation.NavController;
import com.ralrevel.common_eval_sdk.navigation.ParentViewStep;
import com.ralrevel.common_eval_sdk.navigation.ViewNavControllerLookup;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.common_eval_sdk.picker.PhotoRequest;
import com.ralrevel.common_eval_sdk.result.ResultHost;
import com.ralrevel.common_eval_sdk.sequences.FilteringSequence;
import com.ralrevel.common_eval_sdk.sequences.NotNullPredicate;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import androidx.core.app.ActivityCompat;

/**
 * Serves two roles with the same fields. As a read-only property it finds the NavController for
 * viewId. As a permission action it treats host as an OrderDetailActivity and viewId as the
 * picture cap, then starts the photo picker.
 */
public final class NavControllerLookup implements PermissionAction, ReadOnlyProperty {
    public final FragmentHost host;
    public final int viewId;

    public NavControllerLookup(FragmentHost fragmentHost, int i) {
        this.host = fragmentHost;
        this.viewId = i;
    }

    @Override
    public final Object getValue(Object p1, KProperty kProperty) {
        FragmentHost host = this.host;
        int viewId = this.viewId;
        FragmentHost fragmentHost = (FragmentHost) p1;
        Intrinsics.checkNotNullParameter(host, "$this_navController");
        Intrinsics.checkNotNullParameter(fragmentHost, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(kProperty, "<anonymous parameter 1>");
        // A NavHostFragment registered under viewId takes priority over searching the view tree.
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(viewId);
        NavHostFragment navHostFragment;
        if (fragment instanceof NavHostFragment) {
            navHostFragment = (NavHostFragment) fragment;
        } else {
            navHostFragment = null;
        }
        NavController navController;
        if (navHostFragment != null) {
            navController = navHostFragment.a_4;
            if (navController == null) {
                throw new IllegalStateException("NavController is not available before onCreate()".toString());
            }
        } else {
            View view;
            // From API 28 the platform's requireViewById throws when the id is missing. Below
            // that, a null from findViewById is turned into the same IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= 28) {
                view = (View) ActivityCompat.requireViewById(host, viewId);
            } else {
                view = host.findViewById(viewId);
                if (view == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }
            Intrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
            // walk up the view parents and take the first view that carries a NavController
            Sequence parents = SequencesKt.generateSequence(view, ParentViewStep.INSTANCE);
            ViewNavControllerLookup transform = ViewNavControllerLookup.INSTANCE;
            Intrinsics.checkNotNullParameter(transform, "transform");
            TransformingSequence controllers = new TransformingSequence<>(parents, transform);
            NotNullPredicate predicate = NotNullPredicate.INSTANCE;
            Intrinsics.checkNotNullParameter(predicate, "predicate");
            FilteringSequence nonNullControllers = new FilteringSequence<>(controllers, predicate);
            FilteringSequence.FilteringIterator iterator = new FilteringSequence.FilteringIterator(nonNullControllers);
            // Only the first non-null controller found walking upward is used. Finding none is an
            // error, never a null result.
            navController = (NavController) (iterator.hasNext() ? iterator.next() : null);
            if (navController == null) {
                throw new IllegalStateException("Activity " + host + " does not have a NavController set on " + viewId);
            }
        }
        return navController;
    }

    @Override
    public final void perform() {
        // The cast fails if host is not an OrderDetailActivity.
        OrderDetailActivity activity = (OrderDetailActivity) this.host;
        int maxCount = this.viewId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Looks up the result fragment by tag so repeated requests reuse one instance. A new one
        // is created only when none exists.
        Fragment fragment = supportFragmentManager.findFragmentByTag("AcceptResultFragment");
        AcceptResultFragment resultFragment = (AcceptResultFragment) (!(fragment instanceof AcceptResultFragment)
                ? null : fragment);
        if (resultFragment == null) {
            resultFragment = new AcceptResultFragment();
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
            transaction.i(0, resultFragment, "AcceptResultFragment", 1);
            transaction.g();
        }
        ResultHost resultHost = new ResultHost(resultFragment);
        PhotoRequest request = new PhotoRequest(resultHost);
        // The trailing blank slot counts as free. For example, a cap of 5 with pictureUrls [a, b,
        // ""] gives 5 - 3 + 1 = 3.
        request.maxCount = maxCount - activity.pictureUrls.size() + 1;
        request.start(new PicListLoadCallback(activity));
    }
}
