/*
 * Shows the user's safeguard coin balance and wires the page's actions. Those actions are the
 * title bar's right button, a service-phone call, a web page for the guarantee agreement and a
 * loader for the coin list. onCreate reads the stored balance and formats it, attaches debounced
 * click handlers, then starts CoinListLoader with this activity. The binding is resolved lazily
 * through BindingFactory. The loading dialog is also created lazily and only when first requested.
 */
package com.ralrevel.ht_auction.module.mine;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.SafeGuardCoinBinding;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.mine.CoinListLoader;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.views.ViewKit;
import com.ralrevel.common_eval_sdk.vincamera.IndexedClickListener;
import com.ralrevel.ht_auction.data.Url;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.ralrevel.ht_auction.utils.AppUtils;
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
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class SafeGuardActivity extends AppCompatActivity {

    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Wrapped in Lazy so the LoadingDialog is built only on first access, after the activity
     * exists, and then reused.
     */
    public final Lazy loadingDialog;

    /**
     * Starts at -1 in the constructor; nothing in this file reads or changes it afterwards.
     */
    public int selectedPosition;

    public final ViewBindingProperty binding;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(SafeGuardActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivitySafeguardCoinBinding;", 0);
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    public SafeGuardActivity() {
        super(R.layout.activity_safeguard_coin);
        // Must be assigned in the constructor because getBinding reads it through the delegate;
        // the views are only looked up later, on first access.
        this.binding = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());
        final class DialogInitializer extends Lambda implements Function0 {
            public DialogInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new LoadingDialog(SafeGuardActivity.this);
            }
        }
        // DialogInitializer captures this activity as the dialog's context, which is why it is
        // created here rather than as a static field.
        this.loadingDialog = (Lazy) LazyKt.lazy(new DialogInitializer());
        this.selectedPosition = -1;
    }

    public final SafeGuardCoinBinding getBinding() {
        return (SafeGuardCoinBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Falls back to 0 when no "curr_coin" value has been saved, so the page shows "0 元" rather
        // than an empty price.
        int coin = FragmentUtils.getIntPref(AppUtils.getContext(), "curr_coin", 0);
        // Builds one string in which the number is bold (style 1) and the " 元" suffix is 14dp. For
        // a balance of 120 that gives a bold "120" followed by a smaller " 元".
        getBinding().tvPrice.setText(new SpannableStringBuilder().append(String.valueOf(coin), new StyleSpan(1), 17)
                .append(" 元", new AbsoluteSizeSpan(ViewKit.dpToPx(Integer.valueOf(14)), false), 17));
        // IndexedClickListener receives the activity and selector 10; the action it runs lives in
        // that class.
        getBinding().titleBar.setRightButtonClickListener(new IndexedClickListener(this, 10));
        DrawableTextView drawableTextView = getBinding().ivTel;
        Intrinsics.checkNotNullExpressionValue(drawableTextView, "binding.ivTel");
        final class CallServiceAction extends Lambda implements Function1 {
            public CallServiceAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The clicked view is only checked for null and is otherwise unused.
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Reads the service number fresh on each tap, so a number saved after the page
                // opened is still used.
                String tel = FragmentUtils.getStringPref(AppUtils.getContext(), "auction_service_tel", null);
                // With no saved number the preference yields null, and the tap does nothing
                // instead of dialling an empty number.
                if (!TextUtils.isEmpty(tel)) {
                    AppUtils.callPhone(SafeGuardActivity.this, tel);
                }
                return Unit.INSTANCE;
            }
        }
        // The debounced listener is meant to keep a quick double tap from starting two calls.
        ViewExtKt.setDebouncedClickListener(drawableTextView, new CallServiceAction());
        TextView textView = getBinding().tvChargeDetail;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvChargeDetail");
        final class ChargeDetailAction extends Lambda implements Function1 {
            public ChargeDetailAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Opens the web view on the guarantee agreement URL held by Url.INSTANCE.
                WebViewActivity.Companion.start(WebViewActivity.companion, SafeGuardActivity.this, Url.INSTANCE.getGUARD_AGREEMENT());
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.setDebouncedClickListener(textView, new ChargeDetailAction());
        // Started last, after every view handler is attached, with this activity and a null second
        // argument.
        ViewKit.launch(this, new CoinListLoader(this, null));
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ComponentActivity activity = (ComponentActivity) o;
            Intrinsics.checkNotNullParameter(activity, "activity");
            View view = UtilsKt.findRootView(activity);
            // Before each lookup id is set to that view's id, so the exception names the first
            // required view that is missing.
            int id = R.id.fl_pay;
            // Several views, such as this one, iv_agree, rl_bottom_bar, tv_pay and v_head, are
            // only checked for presence and are not kept in the binding.
            if ((FrameLayout) ViewKit.findChildViewById(view, R.id.fl_pay) != null) {
                id = R.id.ht_title;
                HTTitleBar titleBar = (HTTitleBar) ViewKit.findChildViewById(view, R.id.ht_title);
                if (titleBar != null) {
                    id = R.id.iv_agree;
                    if ((ImageView) ViewKit.findChildViewById(view, R.id.iv_agree) != null) {
                        id = R.id.iv_tel;
                        DrawableTextView ivTel = (DrawableTextView) ViewKit.findChildViewById(view, R.id.iv_tel);
                        if (ivTel != null) {
                            id = R.id.no_data;
                            View noData = ViewKit.findChildViewById(view, R.id.no_data);
                            if (noData != null) {
                                id = R.id.rl_bottom_bar;
                                if ((RelativeLayout) ViewKit.findChildViewById(view, R.id.rl_bottom_bar) != null) {
                                    id = R.id.rv_coin;
                                    RecyclerView rvCoin = (RecyclerView) ViewKit.findChildViewById(view, R.id.rv_coin);
                                    if (rvCoin != null) {
                                        id = R.id.tv_charge_detail;
                                        TextView tvChargeDetail = (TextView) ViewKit.findChildViewById(view, R.id.tv_charge_detail);
                                        if (tvChargeDetail != null) {
                                            id = R.id.tv_desc;
                                            TextView tvDesc = (TextView) ViewKit.findChildViewById(view, R.id.tv_desc);
                                            if (tvDesc != null) {
                                                id = R.id.tv_pay;
                                                if ((TextView) ViewKit.findChildViewById(view, R.id.tv_pay) != null) {
                                                    id = R.id.tv_price;
                                                    TextView tvPrice = (TextView) ViewKit.findChildViewById(view, R.id.tv_price);
                                                    if (tvPrice != null) {
                                                        id = R.id.tv_submit;
                                                        RippleTextView tvSubmit = (RippleTextView) ViewKit.findChildViewById(view, R.id.tv_submit);
                                                        if (tvSubmit != null) {
                                                            id = R.id.v_head;
                                                            if (ViewKit.findChildViewById(view, R.id.v_head) != null) {
                                                                // Reached only when all eleven lookups succeed; the
                                                                // root view must be a LinearLayout for this cast to
                                                                // hold.
                                                                return new SafeGuardCoinBinding((LinearLayout) view, titleBar, ivTel, noData, rvCoin,
                                                                        tvChargeDetail, tvDesc, tvPrice, tvSubmit);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null; getResourceName gives a readable name for the
            // error message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
