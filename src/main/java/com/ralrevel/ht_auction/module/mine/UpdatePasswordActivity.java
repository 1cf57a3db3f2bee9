/*
 * Password change screen. The layout id is given in the constructor, and the view binding is built
 * by UpdatePasswordBindingFactory through a delegate when it is first read. A LoadingDialog is
 * held in a lazy value that is created on first access. onCreate attaches a debounced submit
 * listener that checks the old password, new password and repeat fields in order. It shows a toast
 * for the first check that fails, and it launches UpdatePasswordCoroutine only when all checks
 * pass.
 */
package com.ralrevel.ht_auction.module.mine;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.ConstraintEditTextBinding;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.mine.UpdatePasswordCoroutine;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class UpdatePasswordActivity extends AppCompatActivity {
   /**
    * Property metadata for the binding delegate; entry 0 is the key that getBinding passes to
    * getValue.
    */
   public static final KProperty<Object>[] bindingDelegates;
   public final ViewBindingProperty bindingDelegate;
   public final Lazy helperLazy;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(UpdatePasswordActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityUpdatePasswordBinding;", 0);
      Reflection.property1(bindingProperty);
      properties[0] = bindingProperty;
      bindingDelegates = properties;
   }

   public UpdatePasswordActivity() {
      super(R.layout.activity_update_password);
      ConfigHolder.Companion companion = ConfigHolder.Companion;
      ConfigHolder.Companion companion1 = ConfigHolder.Companion;
      // The delegate runs UpdatePasswordBindingFactory when the binding is first read, not here at
      // construction.
      this.bindingDelegate = (ViewBindingProperty)CommonUtils.viewBinding(this, new UpdatePasswordBindingFactory());
      final class LoadingDialogFactory extends Lambda implements Function0 {
         public LoadingDialogFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return new LoadingDialog(UpdatePasswordActivity.this);
         }
      }
      // The LoadingDialog is not built at construction; it is created on the first read of
      // helperLazy.
      this.helperLazy = (Lazy)LazyKt.lazy(new LoadingDialogFactory());
   }

   public final ConstraintEditTextBinding getBinding() {
      return (ConstraintEditTextBinding)this.bindingDelegate.getValue(this, bindingDelegates[0]);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // super.onCreate runs first because the constructor's layout id is set as the content view
      // there, and the binding lookups need those views.
      RippleTextView submitView = this.getBinding().rippleButton;
      Intrinsics.checkNotNullExpressionValue(submitView, "binding.tvSubmit");
      final class SubmitClickListener extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((View)o, "it");
            UpdatePasswordActivity activity = UpdatePasswordActivity.this;
            KProperty<Object>[] properties = UpdatePasswordActivity.bindingDelegates;
            // The three inputs are checked as old, new and repeated new password, in the order the
            // toasts report.
            Editable str = activity.getBinding().firstInput.getText();
            Editable str2 = activity.getBinding().secondInput.getText();
            Editable str3 = activity.getBinding().thirdInput.getText();
            boolean blank;
            // Null or whitespace-only text counts as empty, so "   " gives the same toast as no
            // input.
            if (str != null && !StringsKt.isBlank(str)) {
               blank = false;
            } else {
               blank = true;
            }

            if (blank) {
               ScopeProvider.showToast(activity, "旧密码不能为空");
            } else {
               if (str2 != null && !StringsKt.isBlank(str2)) {
                  blank = false;
               } else {
                  blank = true;
               }

               if (blank) {
                  ScopeProvider.showToast(activity, "新密码不能为空");
               } else if (str2.length() < 6) {
                  ScopeProvider.showToast(activity, "密码限制6-16位，其中必须包含数字、大写字母、小写字母和符号");
               } else if (!Intrinsics.areEqual(str2.toString(), str3.toString())) {
                  ScopeProvider.showToast(activity, "两次新密码输入不一致");
               } else {
                  // Reached only after all four checks pass. The old and new Editables are passed
                  // on as they are, together with the activity.
                  FragmentUtils.launch(FragmentUtils.getLifecycleScope(activity), null, new UpdatePasswordCoroutine(str, str2, activity, null), 0);
               }
            }
            return Unit.INSTANCE;
         }

         public SubmitClickListener() {
            super(1);
         }
      }
      // The debounced listener keeps rapid repeated taps from each running validation and
      // launching a request.
      ViewExtKt.setDebouncedClickListener(submitView, new SubmitClickListener());
   }
}
