/*
 * Builds the form binding for an activity by finding six required child views under the activity's
 * root view, checked one at a time in a fixed order. If any lookup returns null, the search stops
 * there and a NullPointerException names the resource of that first missing view, so a layout
 * without one of these IDs fails as soon as the binding is built.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.ralrevel.common_eval_sdk.binding.LinearSwitchFormBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.ht_auction.ui.CoolSwich;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function object of one argument, handed to the view-binding delegate, which calls invoke
 * with the activity.
 */
public final class ActivityBindingFactory extends Lambda implements Function1 {
   public ActivityBindingFactory() {
      // The 1 is the arity reported to the Kotlin Lambda base class and matches the single
      // activity parameter of invoke.
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      ComponentActivity activity = (ComponentActivity)o;
      Intrinsics.checkNotNullParameter(activity, "activity");
      View rootView = ConfigHolder.getRootView(activity);
      // Always holds the ID of the lookup in progress, so when a lookup fails the code after the
      // nested checks knows which view was missing without a separate flag.
      int missingId = R.id.cs_on_off;
      CoolSwich switchView = (CoolSwich)ViewBindings.findChildViewById(rootView, R.id.cs_on_off);
      if (switchView != null) {
         missingId = R.id.et_address;
         EditText addressInput = (EditText)ViewBindings.findChildViewById(rootView, R.id.et_address);
         if (addressInput != null) {
            missingId = R.id.et_name;
            EditText nameInput = (EditText)ViewBindings.findChildViewById(rootView, R.id.et_name);
            if (nameInput != null) {
               missingId = R.id.et_phone;
               EditText phoneInput = (EditText)ViewBindings.findChildViewById(rootView, R.id.et_phone);
               if (phoneInput != null) {
                  missingId = R.id.tv_area;
                  TextView areaView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_area);
                  if (areaView != null) {
                     missingId = R.id.tv_save;
                     TextView saveView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_save);
                     if (saveView != null) {
                        // Reached only when all six lookups succeeded; the root view must itself
                        // be a LinearLayout or this cast throws ClassCastException.
                        return new LinearSwitchFormBinding((LinearLayout)rootView, switchView, addressInput, nameInput, phoneInput, areaView, saveView);
                     }
                  }
               }
            }
         }
      }

      // For example, if the name field is absent, missingId was last set to R.id.et_name and that
      // resource name ends the exception message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
