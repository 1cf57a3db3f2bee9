/*
 * Shows a pull-to-refresh list of MineAssetInfo rows. onCreate sets the refresh block to launch
 * FocusListFetcher in the activity's scope and starts the first load right away. It then adds a
 * row divider and registers the row type with AssetLayoutResolver, AssetItemBinder and
 * AssetItemClickHandler. The only load starts in onCreate, so returning to the screen does not
 * reload the list.
 */
package com.ralrevel.ht_auction.module.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.binding.RefreshListBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.lang.reflect.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class MineFocusActivity extends AppCompatActivity {

    /**
     * Binding delegate built from MineFocusBindingInflater; onCreate reads it through getValue
     * directly, since the class has no binding getter.
     */
    public final ViewBindingProperty bindingProperty;
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(MineFocusActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityMineFocusBinding;", 0);
        $$delegatedProperties = properties;
    }

    public MineFocusActivity() {
        // The layout passed to super is set during super.onCreate, so the binding may only be read
        // after that call.
        super(R.layout.activity_mine_focus);
        this.bindingProperty = (ViewBindingProperty) CommonUtils.viewBinding(this, new MineFocusBindingInflater());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageRefreshLayout pageRefreshLayout = ((RefreshListBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0])).pageRefresh;
        final class RefreshBlock extends Lambda<Unit> implements Function1<PageRefreshLayout, Unit> {
            RefreshBlock() {
                super(1);
            }

            @Override
            public Unit invoke(PageRefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "$this$onRefresh");
                // The fetcher receives only the refresh layout, not the activity.
                ViewBindings.launchInScope(MineFocusActivity.this, new FocusListFetcher(it, null));
                return Unit.INSTANCE;
            }
        }
        pageRefreshLayout.onRefresh = new RefreshBlock();
        // onRefresh must be assigned before this call, or the first load would not run
        // FocusListFetcher; it runs before the adapter below is set up.
        pageRefreshLayout.refresh();
        RecyclerView recyclerView = ((RefreshListBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0])).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Adds a divider between rows, passing 10 as its size argument.
        RecyclerViewUtils.addDivider(recyclerView, 10);
        final class SetupBlock extends Lambda<Unit> implements Function2<BindingAdapter, RecyclerView, Unit> {
            SetupBlock() {
                super(2);
            }

            @Override
            public Unit invoke(BindingAdapter setupRecyclerView, RecyclerView view) {
                Intrinsics.checkNotNullParameter(setupRecyclerView, "$this$setup");
                Intrinsics.checkNotNullParameter(view, "it");
                AssetLayoutResolver assetLayoutResolver = AssetLayoutResolver.instance;
                // interface model types are registered apart from concrete classes
                if (Modifier.isInterface(MineAssetInfo.class.getModifiers())) {
                    // The arity check guards the cast of the resolver to a two-argument function
                    // before it is stored.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(assetLayoutResolver, 2);
                    setupRecyclerView.addInterfaceType(MineAssetInfo.class, (Function2) assetLayoutResolver);
                } else {
                    Map typeMap = setupRecyclerView.typePool;
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(assetLayoutResolver, 2);
                    typeMap.put(MineAssetInfo.class, assetLayoutResolver);
                }
                // Row binding uses one shared binder instance that is given no activity.
                setupRecyclerView.onBind(AssetItemBinder.instance);
                // Only the click handler holds this activity.
                RecyclerViewUtils.addItemClickListener(setupRecyclerView, new AssetItemClickHandler(MineFocusActivity.this));
                return Unit.INSTANCE;
            }
        }
        FragmentUtils.setupRecyclerView(recyclerView, new SetupBlock());
    }
}
