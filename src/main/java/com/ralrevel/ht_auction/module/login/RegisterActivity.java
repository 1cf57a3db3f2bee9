/*
 * Runs the account registration screen. Its view binding is built on first access by
 * BindingInflater through a view binding delegate, and a loading dialog is created lazily on first
 * use. onCreate fills the agreement text with two link spans and attaches debounced click handlers
 * to the submit, send-code and clear views. It also attaches a text watcher that shows the clear
 * button only while the code field has text. Submitting validates the fields in a fixed order,
 * shows a toast for the first failure and otherwise launches RegisterCoroutine in the lifecycle
 * scope. Sending a code checks the phone number and runs a VerificationCodeRequest that is given
 * the dialog and the code text view.
 */
package com.ralrevel.ht_auction.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.ActivityRegisterBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.common_eval_sdk.http.LinkSpan;
import com.ralrevel.common_eval_sdk.http.SpannableBuilder;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.login.RegisterCoroutine;
import com.ralrevel.common_eval_sdk.login.VerificationCodeRequest;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class RegisterActivity extends AppCompatActivity {
    /**
     * Holds the property reference for "binding" at index 0; getBinding passes it to the delegate
     * on every access.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final ViewBindingProperty bindingDelegate;
    /**
     * Created on first getValue, which happens only in the send-code path, so the dialog is never
     * built if that button is not used.
     */
    public final Lazy loadingDialog;

    static {
        KProperty[] properties = new KProperty[1];
        // Describes the Kotlin property "binding" and its getter signature; the delegate receives
        // it as property metadata, not as a field to read.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(RegisterActivity.class, "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityRegisterBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public RegisterActivity() {
        // Passing the layout id lets the activity inflate activity_register itself during
        // onCreate, so the binding can only be built after super.onCreate has run.
        super(R.layout.activity_register);
        ConfigHolder.Config defaultConfig = ConfigHolder.DEFAULT;
        ConfigHolder.Config sameDefaultConfig = ConfigHolder.DEFAULT;
        // Binding is deferred: BindingInflater runs on the first getBinding call, not here in the
        // constructor.
        this.bindingDelegate = (ViewBindingProperty) ActivityViewBindings.viewBindingActivity(this, new BindingInflater());
        this.loadingDialog = (Lazy) LazyKt.lazy(new LoadingDialogFactory());
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // Must come before the first getBinding call below, because the layout the inflater looks
        // up is set up by this call.
        super.onCreate(icicle);
        // Builds the agreement text as plain text plus two link spans, each backed by a LinkSpan
        // bound to this activity, then applies it to the agree text view.
        SpannableBuilder builder = new SpannableBuilder();
        builder.appendText("我已阅读并同意");
        builder.appendSpans("《示例服务协议》", new LinkSpan(this, "https://docs.example/article/service-agreement"));
        builder.appendText("、");
        builder.appendSpans("《示例隐私政策》", new LinkSpan(this, "https://docs.example/article/privacy-policy"));
        builder.applyToTextView(getBinding().tvAgree);
        final SubmitClickHandler submitClickHandler = new SubmitClickHandler();
        // Each handler is a Function1 wrapped by setDebouncedClickListener rather than set with
        // setOnClickListener directly.
        ViewExtKt.setDebouncedClickListener(getBinding().tvSubmit, submitClickHandler);
        final SendCodeClickHandler sendCodeClickHandler = new SendCodeClickHandler();
        ViewExtKt.setDebouncedClickListener(getBinding().tvCode, sendCodeClickHandler);
        final ClearClickHandler clearClickHandler = new ClearClickHandler();
        ViewExtKt.setDebouncedClickListener(getBinding().ibClear, clearClickHandler);
        // Only the SMS code field is watched; the clear button acts on this field alone.
        TextView textView = getBinding().etCode;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.etCode");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // A null Editable counts as empty, so the button hides rather than failing.
                int length = editable != null ? editable.length() : 0;
                ImageButton imageButton = RegisterActivity.this.getBinding().ibClear;
                Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ibClear");
                // 0 is VISIBLE and 4 is INVISIBLE, which keeps the button's layout space. Typing
                // "1" gives length 1 and shows it; deleting back to empty hides it again.
                imageButton.setVisibility(length > 0 ? 0 : 4);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public final ActivityRegisterBinding getBinding() {
        // The first call runs BindingInflater and can throw its missing-view NullPointerException;
        // later calls go through the same delegate with the same property key.
        return (ActivityRegisterBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final class LoadingDialogFactory extends Lambda implements Function0 {
        public LoadingDialogFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The dialog is tied to this activity instance as its context.
            return new LoadingDialog(RegisterActivity.this);
        }
    }

    private final class SubmitClickHandler extends Lambda implements Function1 {
        public SubmitClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Bridge from the untyped Function1 entry point to the typed handler; Unit is returned
            // because the Kotlin function type expects a value.
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            RegisterActivity activity = RegisterActivity.this;
            Editable tel = activity.getBinding().etTel.getText();
            Editable code = activity.getBinding().etCode.getText();
            Editable name = activity.getBinding().etName.getText();
            Editable password = activity.getBinding().etPassword.getText();
            Editable rePassword = activity.getBinding().etRePassword.getText();
            // Checks run in order and stop at the first failure with one toast. The phone must be
            // non-blank, at least 11 characters and match ^1\d{10}$, so it is exactly 11 digits
            // starting with 1. "1234567890" fails on length, while "21234567890" and
            // "123456789012" fail the pattern.
            if (tel == null || StringsKt.isBlank(tel)) {
                ScopeProvider.showToast(activity, "请输入正确手机号");
            } else if (tel.length() < 11) {
                ScopeProvider.showToast(activity, "请输入正确手机号");
            } else if (!Pattern.compile("^1\\d{10}$").matcher(tel).matches()) {
                ScopeProvider.showToast(activity, "请输入正确手机号");
            } else if (code == null || StringsKt.isBlank(code)) {
                ScopeProvider.showToast(activity, "请输入短信验证码");
            } else if (name == null || StringsKt.isBlank(name)) {
                ScopeProvider.showToast(activity, "姓名不能为空");
            } else if (password == null || StringsKt.isBlank(password)) {
                ScopeProvider.showToast(activity, "密码不能为空");
            } else if (password.length() < 6) {
                ScopeProvider.showToast(activity, "密码限制6-16位，需包含数字和字母");
            } else if (rePassword == null || StringsKt.isBlank(rePassword)) {
                ScopeProvider.showToast(activity, "密码不能为空");
            } else if (!Intrinsics.areEqual(password.toString(), rePassword.toString())) {
                ScopeProvider.showToast(activity, "两次密码输入不一致");
            } else if (!activity.getBinding().ivAgree.isChecked()) {
                ScopeProvider.showToast(activity, "未勾选《服务条款》和《隐私协议》将无法注册");
            } else {
                // Registration runs as a coroutine in the activity's lifecycle scope. The values
                // passed are the Editable objects read above, not string copies.
                FragmentUtils.launch(FragmentUtils.lifecycleScope(activity), null, new RegisterCoroutine(tel, name, password, code, activity, null), 0);
            }
        }
    }

    private final class SendCodeClickHandler extends Lambda implements Function1 {
        public SendCodeClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            RegisterActivity activity = RegisterActivity.this;
            // Ignore taps while the resend countdown is shown
            if (!StringsKt.contains(activity.getBinding().tvCode.getText().toString(), "秒后再试", false)) {
                Editable tel = RegisterActivity.this.getBinding().etTel.getText();
                // Applies the same phone rules as submit, but with the send-code screen's own
                // messages for the empty and malformed cases.
                if (tel == null || StringsKt.isBlank(tel)) {
                    ScopeProvider.showToast(RegisterActivity.this, "手机号码不能为空");
                } else if (tel.length() < 11) {
                    ScopeProvider.showToast(RegisterActivity.this, "手机号码输入有误");
                } else if (!Pattern.compile("^1\\d{10}$").matcher(tel).matches()) {
                    ScopeProvider.showToast(RegisterActivity.this, "手机号码输入有误");
                } else {
                    RegisterActivity $this$runRequest$iv = RegisterActivity.this;
                    // The first tap creates the dialog through LoadingDialogFactory; later taps
                    // reuse the same instance.
                    LoadingDialog loadingDialog$iv = (LoadingDialog) $this$runRequest$iv.loadingDialog.getValue();
                    // The code text view is handed to the request, which gives the request access
                    // to the label that the check above reads.
                    TextView dialTextView = RegisterActivity.this.getBinding().tvCode;
                    Intrinsics.checkNotNullExpressionValue(dialTextView, "binding.tvCode");
                    String tel2 = RegisterActivity.this.getBinding().etTel.getText().toString();
                    Intrinsics.checkNotNullParameter(loadingDialog$iv, "loading");
                    Intrinsics.checkNotNullParameter(tel2, "tel");
                    // runRequest is given the activity and the request object; the request carries
                    // the phone as a String together with the dialog, the activity and the code
                    // view.
                    ViewBindings.runRequest($this$runRequest$iv, new VerificationCodeRequest("2", tel2, loadingDialog$iv, $this$runRequest$iv, dialTextView, null));
                }
            }
        }
    }

    private final class ClearClickHandler extends Lambda implements Function1 {
        public ClearClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            RegisterActivity $this$apply = RegisterActivity.this;
            ImageButton imageButton = $this$apply.getBinding().ibClear;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ibClear");
            // Hides the button directly; clearing the text on the next line also fires the
            // watcher, which sets the same INVISIBLE state.
            imageButton.setVisibility(View.INVISIBLE);
            $this$apply.getBinding().etCode.setText("");
        }
    }
}
