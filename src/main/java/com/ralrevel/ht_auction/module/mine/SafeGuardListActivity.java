/*
 * Shows the safeguard records as a single refreshable list with paging turned off. onCreate sets
 * the refresh handler, which launches a RefreshLoader bound to the refresh layout, and then
 * triggers the first refresh. After that it adds 10-unit dividers to the recycler view and sets up
 * its adapter. The adapter registers SafeGuardItem rows and hands row binding to
 * SafeGuardItemBinder. BindingFactory supplies the binding lazily from the inflated layout.
 */
package com.ralrevel.ht_auction.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.RefreshListPlainBinding;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.DividerConfigurer;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.mine.SafeGuardDetailDefault;
import com.ralrevel.common_eval_sdk.mine.SafeGuardDetailItemBinder;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.views.ViewKit;
import com.ralrevel.ht_auction.module.mine.data.SafeGuardItem;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class SafeGuardListActivity extends AppCompatActivity {

    public static final KProperty<Object>[] delegatedProperties;

    public final ViewBindingProperty binding;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(SafeGuardListActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivitySafeguardListBinding;", 0);
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    public SafeGuardListActivity() {
        super(R.layout.activity_safeguard_list);
        // Only registers the delegate; the views are looked up on the first getValue call in
        // onCreate, after the layout is inflated.
        this.binding = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The delegate is read directly with the stored property reference; both reads in onCreate
        // return the same binding.
        PageRefreshLayout pageRefreshLayout = ((RefreshListPlainBinding) this.binding.getValue(this, delegatedProperties[0])).pageRefresh;
        final class OnRefreshAction extends Lambda implements Function1 {
            public OnRefreshAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                PageRefreshLayout pageRefreshLayout2 = (PageRefreshLayout) obj;
                Intrinsics.checkNotNullParameter(pageRefreshLayout2, "$this$onRefresh");
                // Each refresh launches a new RefreshLoader tied to the layout that fired it, so
                // the loader can report back to that same layout.
                ViewKit.launch(SafeGuardListActivity.this, new RefreshLoader(pageRefreshLayout2, null));
                return Unit.INSTANCE;
            }
        }
        OnRefreshAction onRefreshAction = new OnRefreshAction();
        // Fails fast with a NullPointerException if the binding had no refresh layout, before the
        // handler is assigned.
        Objects.requireNonNull(pageRefreshLayout);
        // The handler has to be in place before refresh() below, or the first load would have
        // nothing to run.
        pageRefreshLayout.onRefresh = onRefreshAction;
        // Load-more is off, so the list is filled only by pull-to-refresh and the initial refresh.
        pageRefreshLayout.setEnableLoadMore(false);
        // Starts the first load as soon as the page is created, without waiting for a pull
        // gesture.
        pageRefreshLayout.refresh();
        RecyclerView recyclerView = ((RefreshListPlainBinding) this.binding.getValue(this, delegatedProperties[0])).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        FragmentUtils.addDivider(recyclerView, new DividerConfigurer(10));
        final class SetupAction extends Lambda implements Function2 {
            public SetupAction() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                BindingAdapter bindingAdapter = (BindingAdapter) obj;
                // When the check passes, SafeGuardItem is treated as an interface type and
                // registered through addInterfaceType. Otherwise it goes straight into the
                // adapter's type pool with a default binder.
                if (Concat.checkArgsAndIsInterface(bindingAdapter, "$this$setup", (RecyclerView) obj2, "it", SafeGuardItem.class)) {
                    bindingAdapter.addInterfaceType(SafeGuardItem.class, new SafeGuardDetailItemBinder());
                } else {
                    bindingAdapter.typePool.put(SafeGuardItem.class, new SafeGuardDetailDefault());
                }
                // Assigned after the type is registered, so every bound SafeGuardItem row goes
                // through SafeGuardItemBinder with this activity.
                bindingAdapter.onBind = new SafeGuardItemBinder(SafeGuardListActivity.this);
                return Unit.INSTANCE;
            }
        }
        FragmentUtils.setupAdapter(recyclerView, new SetupAction());
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ComponentActivity activity = (ComponentActivity) o;
            Intrinsics.checkNotNullParameter(activity, "activity");
            View view = UtilsKt.findRootView(activity);
            // id tracks the view currently being looked up, so a failure reports the first missing
            // one.
            int id = R.id.page_refresh_layout;
            PageRefreshLayout layout = (PageRefreshLayout) ViewKit.findChildViewById(view, R.id.page_refresh_layout);
            if (layout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewKit.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    // The root view must be a LinearLayout for this cast to hold.
                    return new RefreshListPlainBinding((LinearLayout) view, layout, recyclerView);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
