/*
 * Account security screen with two rows. The account row opens UpdatePasswordActivity, and the
 * deregister row opens a fixed article page in WebViewActivity. The binding comes from a view
 * binding delegate built with this package's BindingFactory, which yields a
 * TripleRelativeLayoutBinding whose left and right panels are these two rows. Both click handlers
 * are debounced.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.TripleRelativeLayoutBinding;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

/**
 * 账户安全
 */
public final class AccountSafeActivity extends AppCompatActivity {
    /**
     * The single KProperty for the binding property, passed as the key on every getValue call.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        var property1 = new PropertyReference1Impl(AccountSafeActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityAccountSafeBinding;", 0);
        Reflection.property1(property1);
        delegatedProperties = new KProperty[]{property1};
    }

    /**
     * BindingFactory here is this package's factory, which builds the binding from the title bar
     * and the two account rows.
     */
    public final ViewBindingProperty bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());

    public AccountSafeActivity() {
        super(R.layout.activity_account_safe);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left panel is the account row, which is why the null check labels it rlAccount.
        RelativeLayout accountLayout = ((TripleRelativeLayoutBinding)this.bindingDelegate.getValue(this,
                delegatedProperties[0])).leftPanel;
        Intrinsics.checkNotNullExpressionValue(accountLayout, "binding.rlAccount");
        // The debounced listener wraps the handler, so repeated quick taps on a row start the
        // screen only once.
        ViewExtKt.setDebouncedClickListener(accountLayout, (Function1)(new AccountClickAction()));
        RelativeLayout deregisterLayout = ((TripleRelativeLayoutBinding)this.bindingDelegate.getValue(this,
                delegatedProperties[0])).rightPanel;
        Intrinsics.checkNotNullExpressionValue(deregisterLayout, "binding.rlDeregister");
        ViewExtKt.setDebouncedClickListener(deregisterLayout, (Function1)(new DeregisterClickAction()));
    }

    public final class AccountClickAction extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object view) {
            Intrinsics.checkNotNullParameter((View)view, "it");
            // Opens the password change screen in a new activity; this screen stays on the back
            // stack.
            AccountSafeActivity.this.startActivity(new Intent(AccountSafeActivity.this, UpdatePasswordActivity.class));
            return Unit.INSTANCE;
        }

        public AccountClickAction() {
            super(1);
        }
    }

    public final class DeregisterClickAction extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object view) {
            Intrinsics.checkNotNullParameter((View)view, "it");
            // Deregistration is shown as a fixed web page through WebViewActivity's launcher, not
            // as a native screen.
            WebViewActivity.Launcher.start(WebViewActivity.launcher, AccountSafeActivity.this, "http://fe.example/easymock/linkArticle/ARTICLE0001");
            return Unit.INSTANCE;
        }

        public DeregisterClickAction() {
            super(1);
        }
    }
}
