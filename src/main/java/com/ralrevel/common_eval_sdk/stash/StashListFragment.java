/*
 * Shows a paged list of stash tasks, filtered by a status argument. The view binding is delegated
 * through FragmentUtils.viewBinding with BindingFactory and read through getBinding. onViewCreated
 * makes the refresh layout launch StashPageLoader with the status, sets the divider, and
 * configures the adapter with the item layout, StashItemBinder2 and StashItemClickHandler.
 * onResume then triggers a refresh, so the list reloads every time the fragment resumes.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.binding.DoubleRefreshListBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.stash.data.StashItemInfo;
import com.huitong.yunhuipai.R;
import com.drake.brv.PageRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class StashListFragment extends Fragment {
    /**
     * Holds the KProperty for binding, which getBinding passes as the property argument.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    public final LifecycleViewBindingProperty binding;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property1 = new PropertyReference1Impl(StashListFragment.class, "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/FragmentStashListBinding;", 0);
        properties[0] = property1;
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public StashListFragment() {
        super(R.layout.fragment_stash_list);
        ConfigHolder.Companion companion = ConfigHolder.Companion;
        ConfigHolder.Companion companion1 = ConfigHolder.Companion;
        // Registers BindingFactory as the function that builds the binding from the fragment's
        // view.
        this.binding = (LifecycleViewBindingProperty) FragmentUtils.viewBinding(this, new BindingFactory());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on first show and on every later resume, such as after the detail activity opened
        // by a row click closes, so the list is reloaded each time.
        getBinding().bottomRefresh.refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int status;

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Status defaults to 0 when there are no arguments or no "status" key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status", 0);
        } else {
            status = 0;
        }
        PageRefreshLayout pageRefreshLayout = getBinding().bottomRefresh;

        final class RefreshCallback extends Lambda implements Function1 {
            RefreshCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                PageRefreshLayout layout = (PageRefreshLayout) o;
                Intrinsics.checkNotNullParameter(layout, "$this$onRefresh");
                // Each refresh launches StashPageLoader with the layout, the status read at view
                // creation and null as the third argument.
                ViewBindings.launch(StashListFragment.this, new StashPageLoader(layout, status, null));
                return Unit.INSTANCE;
            }
        }
        pageRefreshLayout.onRefresh = new RefreshCallback();
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        FragmentUtils.setDivider(recyclerView, StashDividerConfig.INSTANCE);

        final class ListSetup extends Lambda implements Function2 {
            ListSetup() {
                super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                BindingAdapter adapter = (BindingAdapter) o;
                // Concat.checkArgsAndIsInterface receives both arguments with their names and the
                // item class. A true result registers StashItemInfo through addInterfaceType with
                // ManagerLayoutProvider; false puts ManagerTypeLayoutProvider into typePool.
                if (Concat.checkArgsAndIsInterface(adapter, "$this$setup", (RecyclerView) o1, "it", StashItemInfo.class)) {
                    adapter.addInterfaceType(StashItemInfo.class, new ManagerLayoutProvider());
                } else {
                    adapter.typePool.put(StashItemInfo.class, new ManagerTypeLayoutProvider());
                }
                adapter.onBind(StashItemBinder2.INSTANCE);
                RecyclerViewUtils.addItemClickListener(adapter, new StashItemClickHandler(StashListFragment.this));
                return Unit.INSTANCE;
            }
        }
        FragmentUtils.setup(recyclerView, new ListSetup());
    }

    /**
     * Reads the binding through the delegated property. The cast relies on BindingFactory
     * producing a DoubleRefreshListBinding.
     */
    public final DoubleRefreshListBinding getBinding() {
        Fragment fragment = this;
        KProperty property = $$delegatedProperties[0];

        return (DoubleRefreshListBinding) this.binding.getValue(fragment, property);
    }

    public static final class Companion {
    }
}
