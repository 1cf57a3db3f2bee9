/*
 * Lists the Tel entries passed in the fragment arguments under "tel" and dials a number when its
 * row is tapped. The layout comes from layout_mine_contact, and binding$delegate resolves it
 * through ContactBindingFactory. onViewCreated reads the arguments, installs a hover linear layout
 * manager, sets up a BRV adapter with ContactItemBinder callbacks, and then sets the models.
 * Missing arguments or a missing "tel" key give an empty list instead of a crash.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.binding.LinearRecyclerBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.ui2.AuctionDialogFragment;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.module.mine.data.Tel;
import com.drake.brv.layoutmanager.HoverLinearLayoutManager;
import com.huitong.yunhuipai.R;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class MineContactFragment extends AuctionDialogFragment {
    /**
     * A view-binding delegate tied to the view lifecycle, so it may be read only while the
     * fragment's view exists.
     */
    public final LifecycleViewBindingProperty binding$delegate;
    /**
     * Property metadata passed to the delegate's getValue; index 0 is the binding property.
     */
    public static final KProperty<Object>[] delegates;
    public static final Companion Companion;
    public static final Companion companion;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(MineContactFragment.class, "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/LayoutMineContactBinding;", 0);
        Reflection.property1(bindingReference);
        properties[0] = bindingReference;
        delegates = properties;
        Companion = new Companion();
        companion = Companion;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        ArrayList telList;
        if (arguments != null) {
            // getParcelableArrayList returns null when the key is absent.
            telList = arguments.getParcelableArrayList("tel");
        } else {
            telList = null;
        }

        ArrayList models;
        // Null falls back to an empty list, so setModels always receives a list.
        if (telList == null) {
            models = new ArrayList();
        } else {
            models = telList;
        }

        // Safe to read here because super.onViewCreated has already run and the view exists.
        RecyclerView recyclerView = ((LinearRecyclerBinding) binding$delegate.getValue(this, delegates[0])).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvContact");
        // Orientation 1 is RecyclerView.VERTICAL, and the false argument means the layout is not
        // reversed.
        HoverLinearLayoutManager layoutManager = new HoverLinearLayoutManager(recyclerView.getContext(), 1, false);
        layoutManager.animateLayoutChanges = true;
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);

        // The setup callback that FragmentUtils.setup runs with the adapter and the recycler view.
        final class ContactSetup extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object adapterObject, Object viewObject) {
                BindingAdapter adapter = (BindingAdapter) adapterObject;
                RecyclerView targetView = (RecyclerView) viewObject;
                Intrinsics.checkNotNullParameter(adapter, "$this$setup");
                Intrinsics.checkNotNullParameter(targetView, "it");
                // Sets the adapter's click throttle window to 1000 ms.
                adapter.throttleMillis = 1000L;
                // Tel's modifiers decide at runtime whether it is registered as an interface type
                // or placed directly in typePool.
                if (Modifier.isInterface(Tel.class.getModifiers())) {
                    adapter.addInterfaceType(Tel.class, new ContactItemAdder());
                } else {
                    adapter.typePool.put(Tel.class, new ContactItemDefault());
                }

                // Two separate ContactItemBinder instances are used: this one is invoked with one
                // argument for binding and the next with two arguments for clicks.
                adapter.onBind = new ContactItemBinder(MineContactFragment.this);
                RecyclerViewUtils.addItemClickListener(adapter, new ContactItemBinder(MineContactFragment.this));
                return Unit.INSTANCE;
            }

            public ContactSetup() {
                super(2);
            }
        }

        // Models are set only after setup, so the type registration and callbacks exist before any
        // row is bound.
        FragmentUtils.setup(recyclerView, (Function2) (new ContactSetup())).setModels(models);
    }

    public MineContactFragment() {
        super(R.layout.layout_mine_contact, 2);
        ConfigHolder.Config defaultConfig = ConfigHolder.defaultConfig;
        ConfigHolder.Config defaultConfigAgain = ConfigHolder.defaultConfig;
        // The delegate is created here but resolves the binding only when it is first read after
        // the view exists.
        binding$delegate = (LifecycleViewBindingProperty) FragmentUtils.viewBinding(this, new ContactBindingFactory());
    }

    public static final class Companion {
    }
}
