/*
 * Runs the login screen. If an access token is already stored, it opens the main screen and
 * finishes this one. Otherwise it launches app startup work, asks for privacy consent if consent
 * has not been given, and wires the form's handlers. The form has two modes held in loginMode and
 * starts in SMS-code mode. Switching mode turns the second field into either a masked password of
 * up to 16 characters or a numeric code of up to 6, and the submit check reads the same mode to
 * choose its message. Views come from a binding delegate built by LoginActivityBindingFactory.
 */
package com.ralrevel.ht_auction.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.login.LoginFlow;
import com.ralrevel.common_eval_sdk.login.ProtocolFragment;
import com.ralrevel.common_eval_sdk.login.VerificationCodeRequest;
import com.ralrevel.common_eval_sdk.binding.ActivityLoginBinding;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.common_eval_sdk.ext.CommonExt;
import com.ralrevel.common_eval_sdk.http.MainScopes;
import com.ralrevel.common_eval_sdk.input.KeyboardUtils;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.packages.auction.ClickSpan;
import com.ralrevel.common_eval_sdk.packages.auction.SpanBuilder;
import com.ralrevel.common_eval_sdk.startup.StartupBlock;
import com.ralrevel.common_eval_sdk.startup.StartupManager;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.viewbinding.ConfigKey;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.ralrevel.ht_auction.utils.ToastUtils;
import com.huitong.yunhuipai.R;

import java.util.Arrays;
import java.util.Objects;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class LoginActivity extends AppCompatActivity {
    /**
     * Holds the property reference for "binding", filled once in the static block; getBinding
     * passes element 0 to the delegate so the delegate can resolve the binding.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * The factory looks views up in the activity's root view, so getBinding should only be called
     * after super.onCreate has inflated the layout passed to the constructor.
     */
    public final ViewBindingProperty bindingDelegate;
    /**
     * Created on the first getValue call, which only happens in the send-code handler, so the
     * screen never builds the dialog if no code is requested.
     */
    public final Lazy loadingDialog;
    // 1 = account/password login, 2 = SMS verification code login
    public int loginMode;

    static {
        KProperty<?>[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LoginActivity.class, "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityLoginBinding;", 0);
        Reflection.property1(bindingProperty);
        kPropertyArr[0] = bindingProperty;

        $$delegatedProperties = (KProperty<Object>[]) kPropertyArr;
    }

    public LoginActivity() {
        super(R.layout.activity_login);
        ConfigKey configKey = ConfigHolder.Companion;
        ConfigKey configKey1 = ConfigHolder.Companion;
        this.bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new LoginActivityBindingFactory());
        final class LoadingDialogFactory extends Lambda implements Function0 {
            public LoadingDialogFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new LoadingDialog(LoginActivity.this);
            }
        }
        this.loadingDialog = (Lazy) LazyKt.lazy(new LoadingDialogFactory());
        // Because the screen starts in SMS-code mode, the first tap on tvOtherLogin switches to
        // password mode.
        this.loginMode = 2;
    }

    public final ActivityLoginBinding getBinding() {
        return (ActivityLoginBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-empty "access_token" skips login entirely. The intent is started from the top
        // activity with the new-task flag, and this activity is finished.
        if (!TextUtils.isEmpty(CommonExt.getString(AppUtils.getTopActivity(), "access_token", null))) {
            Intent intent = new Intent(AppUtils.getTopActivity(), MainActivity.class);

            AppUtils.getTopActivity().startActivity(ViewBindings.withNewTask(intent));
            finish();
            return;
        }

        StartupManager startupManager = StartupManager.INSTANCE;
        // Startup work is launched only after the token check fails, so it runs only when the
        // login screen actually stays open.
        CommonExt.launch(MainScopes.getMainScope(), StartupManager.dispatcher, new StartupBlock(getApplicationContext(), null), 2);
        // The consent dialog appears while the "agreed_privacy_agreement" flag is false or not yet
        // stored; the tag identifies the fragment in the fragment manager.
        if (!CommonExt.getBoolean(AppUtils.getTopActivity(), "agreed_privacy_agreement", false)) {
            ProtocolFragment.Companion companion = ProtocolFragment.Companion;
            ProtocolFragment protocolFragment = new ProtocolFragment();
            protocolFragment.setArguments(new Bundle());
            protocolFragment.show(getSupportFragmentManager(), "ProtocolAgreeDialog");
        }
        // Builds the consent sentence from five pieces: the two agreement titles carry ClickSpan
        // targets and the other pieces are plain text. The result is applied to tvAgree.
        new SpanBuilder().add(
                "我已阅读并同意").add("《示例平台服务协议》", new ClickSpan(this, "https://agreements.example/linkArticle/service", null, 4, null)).add("、").add("《示例平台隐私政策》", new ClickSpan(this, "https://agreements.example/linkArticle/privacy", null, 4, null)).buildAndSetClick(getBinding().tvAgree);

        final class SubmitClickListener extends Lambda implements Function1 {
            public SubmitClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                LoginActivity activity = LoginActivity.this;
                Editable tel = activity.getBinding().etTel.getText();
                Editable password = activity.getBinding().etPassword.getText();
                // Checks run in the order phone, secret, agreement, and only the first failure is
                // shown. For example, a 10-character phone gets the phone message even if the
                // second field is also empty. Any phone of 11 or more characters passes.
                if (tel.length() < 11) {
                    ToastUtils.show(activity, "请输入正确的手机号");
                } else if (password.length() < 6) {
                    ToastUtils.show(activity, activity.loginMode == 1 ? "请输入密码" : "请输入短信验证码");
                } else if (!activity.getBinding().ivAgree.isChecked()) {
                    ToastUtils.show(activity, "请勾选协议");
                } else {
                    // The keyboard is hidden before the login coroutine starts; LoginFlow runs in
                    // this activity's lifecycle scope with the phone and secret fields' Editables.
                    KeyboardUtils.hideKeyboard(activity.getWindow().getDecorView());
                    CommonExt.getLifecycleScope(activity).launchWhenCreated(new LoginFlow(tel, activity, password, null));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.setDebouncedClickListener(getBinding().tvSubmit, new SubmitClickListener());

        final class RegisterClickListener extends Lambda implements Function1 {
            public RegisterClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Context context = LoginActivity.this;
                // No extras are sent; the empty array only satisfies the putExtras signature.
                Pair[] extras = new Pair[0];
                Intent intent = new Intent(context, RegisterActivity.class);
                ViewBindings.putExtras(intent, Arrays.copyOf(extras, 0));
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.setDebouncedClickListener(getBinding().tvRegister, new RegisterClickListener());

        final class SendCodeClickListener extends Lambda implements Function1 {
            public SendCodeClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                LoginActivity activity = LoginActivity.this;
                // Uses the same 11-character phone check as submit, so a code cannot be requested
                // for a number that submit would reject.
                if (activity.getBinding().etTel.getText().length() < 11) {
                    ToastUtils.show(activity, "请输入正确的手机号");
                } else if (!StringsKt.contains(activity.getBinding().tvCode.getText().toString(), "秒后再试", false)) {
                    // Only request a new code when the resend countdown is not showing
                    LoadingDialog loading = (LoadingDialog) activity.loadingDialog.getValue();
                    TextView codeView = activity.getBinding().tvCode;
                    String tel = activity.getBinding().etTel.getText().toString();
                    // Reading the lazy dialog here creates it on the first request. The request
                    // also receives tvCode, the same view whose text the countdown check reads.
                    ViewBindings.launch(activity, new VerificationCodeRequest("1", tel, loading, activity, codeView, null));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.setDebouncedClickListener(getBinding().tvCode, new SendCodeClickListener());

        final class SwitchLoginModeClickListener extends Lambda implements Function1 {
            public SwitchLoginModeClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                LoginActivity activity = LoginActivity.this;
                // Each tap flips the mode and clears both fields, so text typed in one mode never
                // carries over to the other.
                if (activity.loginMode == 2) {
                    activity.loginMode = 1;
                    activity.getBinding().tvCode.setVisibility(View.GONE);
                    activity.getBinding().ivPassword.setImageResource(R.drawable.ic_account_password);
                    activity.getBinding().tvOtherLogin.setText("短信验证码登录");
                    activity.getBinding().etTel.setText("");
                    activity.getBinding().etPassword.setText("");
                    activity.getBinding().etPassword.setHint("请输入密码");
                    // Password mode hides the send-code button, masks the input and caps it at 16
                    // characters.
                    activity.getBinding().etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity.getBinding().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getBinding().etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                } else {
                    activity.loginMode = 2;
                    activity.getBinding().tvCode.setVisibility(View.VISIBLE);
                    activity.getBinding().ivPassword.setImageResource(R.drawable.ic_verification_code);
                    activity.getBinding().tvOtherLogin.setText("账号密码登录");
                    activity.getBinding().etTel.setText("");
                    activity.getBinding().etPassword.setText("");
                    activity.getBinding().etPassword.setHint("请输入验证码");
                    // Code mode shows the send-code button again, switches to a numeric keyboard
                    // and caps input at 6 characters, the same as the submit minimum.
                    activity.getBinding().etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    activity.getBinding().etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.setDebouncedClickListener(getBinding().tvOtherLogin, new SwitchLoginModeClickListener());

        final class ClearClickListener extends Lambda implements Function1 {
            public ClearClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                LoginActivity activity = LoginActivity.this;
                // Hides the button directly; the text watcher below would also hide it once the
                // text becomes empty.
                activity.getBinding().ibClear.setVisibility(View.INVISIBLE);
                activity.getBinding().etPassword.setText("");
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.setDebouncedClickListener(getBinding().ibClear, new ClearClickListener());
        getBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // A null Editable counts as empty, so the clear button is only visible while the
                // field holds at least one character.
                int length = editable != null ? editable.length() : 0;
                LoginActivity.this.getBinding().ibClear.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }
}
