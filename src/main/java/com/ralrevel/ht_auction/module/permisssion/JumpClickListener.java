/*
 * Click handler for a permission row's description that opens the web view screen at the URL held
 * by that permission.
 */
package com.ralrevel.ht_auction.module.permisssion;

import android.view.View;

import com.ralrevel.ht_auction.module.permisssion.data.Permission;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JumpClickListener extends Lambda implements Function1 {
   public final PermissionActivity activity;
   public final Permission permission;

   public JumpClickListener(PermissionActivity activity, Permission permission) {
      super(1);
      this.activity = activity;
      this.permission = permission;
   }

   @Override
   public final Object invoke(Object arg) {
      Intrinsics.checkNotNullParameter((View) arg, "it");
      WebViewActivity.Launcher launcher = WebViewActivity.launcher;
      // A new listener is made on each bind, so the URL is the one from the item most recently
      // bound to this row.
      WebViewActivity.Launcher.start(launcher, this.activity, this.permission.getJumper_url());
      return Unit.INSTANCE;
   }
}
