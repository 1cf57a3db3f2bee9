/*
 * Shows a pull-to-refresh list of MineAddress rows and, when the user leaves, hands the chosen
 * address back to the caller. onCreate reads the current address and a "from" string from the
 * launching intent. It sets the refresh block to launch AddressListFetcher, registers the row type
 * with AddressLayoutResolver, AddressItemBinder and AddressItemClickAction, and opens
 * AddressEditActivity from the add button. onStart refreshes every time the screen becomes
 * visible. onBackPressed finds the model whose id matches selectedAddress and returns it, or null,
 * as the "address" extra.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.binding.LinearRefreshBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class AddressListActivity extends AppCompatActivity {

    /**
     * Binding delegate built from AddressListBindingInflater; getBinding() reads the views through
     * it.
     */
    public final ViewBindingProperty bindingProperty;
    /**
     * Address passed in by the caller under "address", or null when none was passed; onBackPressed
     * matches it by id rather than by reference.
     */
    public MineAddress selectedAddress;
    /**
     * Holds the property reference that getBinding() hands to the delegate's getValue; index 0 is
     * its only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(AddressListActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityAddressListBinding;", 0);
        $$delegatedProperties = properties;
    }

    public AddressListActivity() {
        // The layout passed to super is set during super.onCreate, so getBinding() must not be
        // called before that call.
        super(R.layout.activity_address_list);
        this.bindingProperty = (ViewBindingProperty) CommonUtils.viewBinding(this, new AddressListBindingInflater());
    }

    public final LinearRefreshBinding getBinding() {
        return (LinearRefreshBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onBackPressed() {
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Reads the adapter's current models; anything that is not a List, including null, is
        // treated as having no match.
        Iterable iterable = FragmentUtils.getBindingAdapter(recyclerView).getModels();
        MineAddress mineAddress = null;
        if (!(iterable instanceof List)) {
            iterable = null;
        }
        if (iterable != null) {
            ArrayList selectedList = new ArrayList<>();
            // Keeps every model whose id equals the selected id. When selectedAddress is null the
            // comparison is against null, so only models with a null id would match.
            for (Object element : iterable) {
                MineAddress it = (MineAddress) element;
                MineAddress selected = this.selectedAddress;
                if (Intrinsics.areEqual(it.getId(), selected != null ? selected.getId() : null)) {
                    selectedList.add(element);
                }
            }
            // An empty match list leaves mineAddress null; otherwise the first match wins, e.g.
            // with ids [3, 7, 7] and selected id 7, the first model with id 7 is returned.
            if (selectedList.isEmpty()) {
                selectedList = null;
            }
            if (selectedList != null) {
                mineAddress = (MineAddress) CollectionsKt.first(selectedList);
            }
        }
        // The result code is always RESULT_OK (-1), even when nothing matched, so callers must
        // handle a null "address" extra.
        Intent intent = new Intent();
        intent.putExtra("address", mineAddress);
        setResult(-1, intent);
        // setResult has to run before super.onBackPressed finishes the activity, or the caller
        // would not receive the result.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent; selectedAddress then stays null and from is passed on as
        // null to the click action.
        this.selectedAddress = getIntent().getParcelableExtra("address");
        String from = getIntent().getStringExtra("from");
        PageRefreshLayout pageRefreshLayout = getBinding().refreshLayout;
        StateLayout stateLayout = pageRefreshLayout.getStateLayout();
        // Replaces the empty-state callback so an empty list shows EmptyTextSetter's message; this
        // is skipped when the refresh layout has no state layout.
        if (stateLayout != null) {
            EmptyTextSetter emptyTextSetter = EmptyTextSetter.instance;
            Intrinsics.checkNotNullParameter(emptyTextSetter, "block");
            stateLayout.onEmpty = emptyTextSetter;
        }
        final class RefreshBlock extends Lambda<Unit> implements Function1<PageRefreshLayout, Unit> {
            RefreshBlock() {
                super(1);
            }

            @Override
            public Unit invoke(PageRefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "$this$onRefresh");
                ViewBindings.launchInScope(AddressListActivity.this, new AddressListFetcher(it, AddressListActivity.this, null));
                return Unit.INSTANCE;
            }
        }
        pageRefreshLayout.onRefresh = new RefreshBlock();
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        final class SetupBlock extends Lambda<Unit> implements Function2<BindingAdapter, RecyclerView, Unit> {
            SetupBlock() {
                super(2);
            }

            @Override
            public Unit invoke(BindingAdapter setupRecyclerView, RecyclerView view) {
                Intrinsics.checkNotNullParameter(setupRecyclerView, "$this$setup");
                Intrinsics.checkNotNullParameter(view, "it");
                AddressLayoutResolver addressLayoutResolver = AddressLayoutResolver.instance;
                // interface model types are registered apart from concrete classes
                if (Modifier.isInterface(MineAddress.class.getModifiers())) {
                    // The arity check guards the cast of the resolver to a two-argument function
                    // before it is stored.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(addressLayoutResolver, 2);
                    setupRecyclerView.addInterfaceType(MineAddress.class, (Function2) addressLayoutResolver);
                } else {
                    Map typeMap = setupRecyclerView.typePool;
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(addressLayoutResolver, 2);
                    typeMap.put(MineAddress.class, addressLayoutResolver);
                }
                // Both row binding and row clicks receive this activity, and the click action also
                // gets the "from" value read in onCreate.
                setupRecyclerView.onBind = new AddressItemBinder(AddressListActivity.this, setupRecyclerView);
                RecyclerViewUtils.addItemClickListener(setupRecyclerView, new AddressItemClickAction(from, AddressListActivity.this));
                return Unit.INSTANCE;
            }
        }
        FragmentUtils.setupRecyclerView(recyclerView, new SetupBlock());
        TextView textView = getBinding().tvAdd;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAdd");
        final class AddClickBlock extends Lambda<Unit> implements Function1<View, Unit> {
            AddClickBlock() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = AddressListActivity.this;
                // An empty pair array adds no extras, so AddressEditActivity starts with a plain
                // intent.
                Pair[] pairArr = new Pair[0];
                Intent intent = new Intent(context, (Class<?>) AddressEditActivity.class);
                ViewBindings.putExtras(intent, Arrays.copyOf(pairArr, 0));
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Debounced so that quick repeated taps on the add button do not start several edit
        // screens.
        ViewExtKt.setDebouncedClickListener(textView, new AddClickBlock());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onCreate only sets up callbacks and never loads, so this refresh does the first load and
        // reloads again after returning from AddressEditActivity.
        getBinding().refreshLayout.refresh();
    }
}
