/*
 * Shows a list of permission items on a refresh list with a title, each with a description and a
 * grant state. The constructor sets up the view binding delegate and a map from each item key to
 * the Android permissions it covers, which PermissionItemBinder reads to decide whether a row
 * shows as allowed. onCreate wires the refresh callback that loads the list, sets up the adapter,
 * runs one load and then turns off pull-to-refresh and load-more. onResume redraws the rows so the
 * grant states are checked again.
 */
package com.ralrevel.ht_auction.module.permisssion;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.RefreshListWithTitleBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.itemlayout.PermissionInterfaceLayout;
import com.ralrevel.common_eval_sdk.itemlayout.PermissionLayout;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.ht_auction.module.permisssion.data.Permission;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.util.HashMap;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class PermissionActivity extends AppCompatActivity {
   /**
    * Holds the property reference that the binding delegate is given in getBinding; index 0 is the
    * binding.
    */
   public static final KProperty<Object>[] delegatedProperties;
   public final ViewBindingProperty bindingDelegate;
   // Maps a permission key to the Android permissions it stands for
   public final HashMap<String, String[]> permissionMap;

   static {
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(PermissionActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityPermissionBinding;", 0);
      Reflection.property1(bindingReference);
      delegatedProperties = new KProperty[]{bindingReference};
   }

   public PermissionActivity() {
      super(R.layout.activity_permission);
      ConfigHolder.Companion companion = ConfigHolder.Companion;
      ConfigHolder.Companion sameCompanion = ConfigHolder.Companion;
      this.bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());
      // Index 4 is filled below with the storage entry once the SDK level is known, and putAll
      // runs only after that.
      Pair[] pairs = new Pair[]{new Pair("message_remind", new String[]{"notification"}), new Pair("contact", new String[]{"android.permission.READ_CONTACTS"}), new Pair("address", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}), new Pair("camera", new String[]{"android.permission.CAMERA"}), null, new Pair("telephone", new String[]{"android.permission.CALL_PHONE"}), new Pair("voice", new String[]{"android.permission.RECORD_AUDIO"})};
      String[] storagePermissions;
      // From API 29, only read access is listed; older levels list both write and read.
      if (Build.VERSION.SDK_INT >= 29) {
         storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
      } else {
         storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
      }

      pairs[4] = new Pair("storage", storagePermissions);
      // mapCapacity(7) sizes the map for the seven keys, so filling it does not make it grow.
      HashMap<String, String[]> map = new HashMap<>(MapsKt.mapCapacity(7));
      MapsKt.putAll(map, pairs);
      this.permissionMap = map;
   }

   public final RefreshListWithTitleBinding getBinding() {
      return (RefreshListWithTitleBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      PageRefreshLayout refreshLayout = this.getBinding().pageRefresh;
      // Reloads the permission list when the page is refreshed
      final class RefreshAction extends Lambda implements Function1 {
         RefreshAction() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            PageRefreshLayout layout = (PageRefreshLayout) arg;
            Intrinsics.checkNotNullParameter(layout, "$this$onRefresh");
            PermissionActivity activity = PermissionActivity.this;
            // Each refresh launches a new PermissionListLoader in the activity's scope and hands
            // it the layout being refreshed.
            ViewBindings.launchScope(activity, new PermissionListLoader(activity, layout, null));
            return Unit.INSTANCE;
         }
      }
      RefreshAction refreshAction = new RefreshAction();
      Objects.requireNonNull(refreshLayout);
      // The callback has to be set before refresh() below, or the first load would have nothing to
      // run.
      refreshLayout.onRefresh = refreshAction;
      RecyclerView recyclerView = this.getBinding().recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
      RecyclerViewUtils.addDivider(recyclerView, ViewBindings.dp(1));
      final class AdapterSetup extends Lambda implements Function2 {
         AdapterSetup() {
            super(2);
         }

         @Override
         public final Object invoke(Object arg1, Object arg2) {
            BindingAdapter adapter = (BindingAdapter) arg1;
            // The result of this check decides whether Permission is registered as an interface
            // type or put in the adapter's type pool.
            if (Concat.checkArgsAndIsInterface(adapter, "$this$setup", (RecyclerView) arg2, "it", Permission.class)) {
               adapter.addInterfaceType(Permission.class, new PermissionInterfaceLayout());
            } else {
               adapter.typePool.put(Permission.class, new PermissionLayout());
            }

            // Every row bind goes through PermissionItemBinder, which reads permissionMap and
            // checks the grants.
            adapter.onBind = new PermissionItemBinder(PermissionActivity.this);
            return Unit.INSTANCE;
         }
      }
      FragmentUtils.setup(recyclerView, new AdapterSetup());
      // Runs the single load of the list; refreshing is then turned off, so the user cannot pull
      // to reload and no further pages are requested.
      this.getBinding().pageRefresh.refresh();
      PageRefreshLayout pageRefresh = this.getBinding().pageRefresh;
      pageRefresh.stateEnabled = false;
      pageRefresh.setEnableRefresh(false);
      this.getBinding().pageRefresh.setEnableLoadMore(false);
   }

   @Override
   public final void onResume() {
      super.onResume();
      RecyclerView.Adapter adapter = this.getBinding().recyclerView.getAdapter();
      if (adapter != null) {
         // Rebinding every row runs the grant check again, so a permission changed in system
         // settings shows its new state when the user comes back.
         adapter.notifyDataSetChanged();
      }

   }
}
