/*
 * Builds the refresh-list-with-title binding for an activity by looking up four child views under
 * its root view, and throws a NullPointerException naming the first view it cannot find.
 */
package com.ralrevel.ht_auction.module.permisssion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.RefreshListWithTitleBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
   public BindingFactory() {
      super(1);
   }

   @Override
   public final Object invoke(Object arg) {
      ComponentActivity activity = (ComponentActivity) arg;
      Intrinsics.checkNotNullParameter(activity, "activity");
      View root = ConfigHolder.findRootView(activity);
      // missingId always holds the ID of the lookup about to run, so when one returns null the
      // checks fall through with that ID; for example, a missing recycler view leaves
      // R.id.recycler_view here for the message.
      int missingId = R.id.page_refresh_layout;
      PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(root, R.id.page_refresh_layout);
      if (refreshLayout != null) {
         missingId = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
         if (recyclerView != null) {
            missingId = R.id.title_bar;
            // The title bar only has to exist; it is not passed into the binding.
            if (((HTTitleBar) ViewBindings.findChildViewById(root, R.id.title_bar)) != null) {
               missingId = R.id.tv_title;
               TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
               if (titleView != null) {
                  // The root is cast to LinearLayout, so a layout with another root type fails
                  // here with a ClassCastException.
                  return new RefreshListWithTitleBinding((LinearLayout) root, refreshLayout, recyclerView, titleView);
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
