/*
 * Click handler for a row's setting text that opens the system's application details page for this
 * app, where the user can change its permissions.
 */
package com.ralrevel.ht_auction.module.permisssion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrevel.ht_auction.utils.ToastUtils;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsClickListener extends Lambda implements Function1 {
   public final PermissionActivity activity;

   public SettingsClickListener(PermissionActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
      Intrinsics.checkNotNullParameter((View) arg, "it");
      PermissionActivity activity = this.activity;
      Objects.requireNonNull(activity);
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

      try {
         // The package URI points the settings screen at this app; if starting the activity
         // throws, for example when no activity handles the action, a toast asks the user to open
         // the page by hand.
         intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
         activity.startActivity(intent);
      } catch (Exception e) {
         ToastUtils.showToast(activity, "找不到设置页，请手动进入界面");
      }

      return Unit.INSTANCE;
   }
}
