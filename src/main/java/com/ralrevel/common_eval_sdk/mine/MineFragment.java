/*
 * Fragment for the mine screen, inflated from fragment_mine. Its binding comes from a view-binding
 * delegate fed by MineBindingFactory and is read through getBinding, which works only while the
 * view exists. In onViewCreated it makes the settings icon open SettingActivity, starts
 * MineCoroutineBlock in the fragment's scope, and attaches SuccessCallback as the pull-to-refresh
 * listener. A lazy ContextHelper and an activity result launcher are set up during construction.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.ralrevel.common_eval_sdk.databinding.FragmentMineBinding;
import com.ralrevel.common_eval_sdk.callback2.SuccessCallback;
import com.ralrevel.common_eval_sdk.support.ContextHelper;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.mine.SettingActivity;
import com.ralrevel.ht_auction.utils.ActivityResultLauncherCompat;
import com.huitong.yunhuipai.R;

import java.util.Arrays;
import java.util.Objects;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class MineFragment extends Fragment {
    public final LifecycleViewBindingProperty bindingProperty;
    public final ActivityResultLauncherCompat<Intent, androidx.activity.result.ActivityResult> resultLauncher;
    public final kotlin.Lazy viewModelLazy;
    /**
     * Kotlin property reference for binding, which is passed as the property argument each time
     * the delegate is read.
     */
    public static final kotlin.reflect.KProperty<Object>[] bindingDelegates;

    static {
        kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl bindingReference = new kotlin.jvm.internal.PropertyReference1Impl(MineFragment.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/FragmentMineBinding;", 0);
        kotlin.jvm.internal.Reflection.property1(bindingReference);
        delegates[0] = bindingReference;
        bindingDelegates = delegates;
    }

    public MineFragment() {
        super(R.layout.fragment_mine);
        // values are read but not used
        CreationExtras.Empty defaultValue = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        CreationExtras.Empty defaultValueAgain = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        // Only the factory is registered here, because it needs the fragment's view, and no view
        // exists while the constructor runs.
        this.bindingProperty = (LifecycleViewBindingProperty) com.ralrevel.common_eval_sdk.util.FragmentUtils.viewBinding(this, new MineBindingFactory());
        final class ContextHelperProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ContextHelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ContextHelper(MineFragment.this.requireContext());
            }
        }
        // kotlin lazy defers creating ContextHelper until its first read, because requireContext
        // would throw before the fragment is attached.
        this.viewModelLazy = kotlin.LazyKt.lazy(new ContextHelperProvider());
        // Created in the constructor, which comes before the fragment is started. The fragment is
        // passed both as host and as the third argument.
        this.resultLauncher = new ActivityResultLauncherCompat<>(this, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this);
    }

    public final FragmentMineBinding getBinding() {
        // The delegate returns the binding built by MineBindingFactory, so calling this outside
        // the view's lifetime fails in requireView.
        return (FragmentMineBinding) this.bindingProperty.getValue(this, bindingDelegates[0]);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView imageView = getBinding().ivSetting;
        final class SettingClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SettingClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Fragment fragment = MineFragment.this;
                Context context = fragment.requireContext();
                // No extras: the empty array is copied with length 0, so the intent gets nothing
                // added.
                kotlin.Pair[] extras = new kotlin.Pair[0];
                Intent intent = new Intent(context, SettingActivity.class);
                com.ralrevel.common_eval_sdk.views.ViewBindings.putExtras(intent, Arrays.copyOf(extras, 0));
                fragment.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Each click on the settings icon goes through SettingClickListener and opens
        // SettingActivity.
        ViewExtKt.setDebouncedClickListener(imageView, new SettingClickListener());
        // This runs on every view creation, so a recreated view starts a new MineCoroutineBlock.
        // The block is given this fragment and null.
        com.ralrevel.common_eval_sdk.scope.Scopes.launchInScope(this, new MineCoroutineBlock(this, null));
        // Each pull-to-refresh calls a SuccessCallback built with this fragment.
        getBinding().refreshLayout.setOnRefreshListener(new SuccessCallback(this));
    }
}
