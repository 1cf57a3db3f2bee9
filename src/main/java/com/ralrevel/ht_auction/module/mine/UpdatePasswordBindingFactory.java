/*
 * Builds the password screen's ConstraintEditTextBinding from an activity's root view. It looks up
 * each required view id in a fixed order and returns the binding once all are found. The title bar
 * and the three icon ImageViews must exist but are not kept. Only the three EditTexts and the
 * submit RippleTextView go into the binding, with the root cast to ConstraintLayout. If any lookup
 * returns null, it throws a NullPointerException naming the first missing id.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.binding.ConstraintEditTextBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdatePasswordBindingFactory extends Lambda implements Function1 {
   @Override
   public final Object invoke(Object o) {
      ComponentActivity activity = (ComponentActivity)o;
      Intrinsics.checkNotNullParameter(activity, "activity");
      View rootView = ConfigHolder.getRootView(activity);
      // missingId is set just before each lookup, so it names the view last searched. For example,
      // if et_re_password is absent, the nested ifs fall through with missingId equal to
      // R.id.et_re_password.
      int missingId = R.id.et_old_password;
      EditText oldPassword = (EditText)ViewUtils.findView(rootView, R.id.et_old_password);
      if (oldPassword != null) {
         missingId = R.id.et_password;
         EditText password = (EditText)ViewUtils.findView(rootView, R.id.et_password);
         if (password != null) {
            missingId = R.id.et_re_password;
            EditText rePassword = (EditText)ViewUtils.findView(rootView, R.id.et_re_password);
            if (rePassword != null) {
               missingId = R.id.ht_title;
               if ((HTTitleBar)ViewUtils.findView(rootView, R.id.ht_title) != null) {
                  missingId = R.id.iv_old_password;
                  if ((ImageView)ViewUtils.findView(rootView, R.id.iv_old_password) != null) {
                     missingId = R.id.iv_password;
                     if ((ImageView)ViewUtils.findView(rootView, R.id.iv_password) != null) {
                        missingId = R.id.iv_re_password;
                        if ((ImageView)ViewUtils.findView(rootView, R.id.iv_re_password) != null) {
                           missingId = R.id.tv_submit;
                           RippleTextView submit = (RippleTextView)ViewUtils.findView(rootView, R.id.tv_submit);
                           if (submit != null) {
                              // The root is cast to ConstraintLayout, so a layout with another
                              // root type throws ClassCastException here.
                              return new ConstraintEditTextBinding((ConstraintLayout)rootView, oldPassword, password, rePassword, submit);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full "package:type/entry" name, so the message identifies
      // exactly which id was missing.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   public UpdatePasswordBindingFactory() {
      super(1);
   }
}
