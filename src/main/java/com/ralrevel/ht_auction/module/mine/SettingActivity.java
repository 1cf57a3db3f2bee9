/*
 * Builds the settings screen. onCreate gets the views through getBinding, wires each row to its
 * screen or to a confirm dialog, and fills in the version name and the cache size. Row taps go
 * through click, which installs ViewExtKt.setDebouncedClickListener. The two confirm dialogs go
 * through alert, which lets a builder object add the buttons before the dialog is shown.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.common_eval_sdk.padding.StorageUtils;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.data.Constants;
import com.ralrevel.ht_auction.module.dev.DevActivity;
import com.ralrevel.ht_auction.module.permisssion.PermissionActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.huitong.yunhuipai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 设置: account safety, permissions, clear cache (with its size), version, privacy policy, the dev
 * options of internal builds, and log out.
 */
public final class SettingActivity extends AppCompatActivity {
    public static final String PRIVACY_URL = "https://fe.auction.example/linkArticle/privacy-policy";
    /**
     * Cached by getBinding, and null until the first call.
     */
    private Binding binding;

    /** The screen's views, looked up once from activity_setting. */
    public static final class Binding {
        public final HTTitleBar titleBar;
        public final RelativeLayout accountView, permissionView, cacheView, versionView, privacyView, devOptionView;
        public final TextView cacheSizeView, versionNameView, exitView;

        /**
         * The fields are final, so an id missing from the layout leaves a null here for the life
         * of the screen.
         */
        Binding(View root) {
            titleBar = root.findViewById(R.id.ht_title);
            accountView = root.findViewById(R.id.rl_account);
            permissionView = root.findViewById(R.id.rl_permission);
            cacheView = root.findViewById(R.id.rl_cache);
            cacheSizeView = root.findViewById(R.id.tv_cache);
            versionView = root.findViewById(R.id.rl_version);
            versionNameView = root.findViewById(R.id.tv_version);
            privacyView = root.findViewById(R.id.rl_privacy);
            devOptionView = root.findViewById(R.id.rl_dev_option);
            exitView = root.findViewById(R.id.tv_exit);
        }
    }

    public SettingActivity() {
        // Passing the layout id makes super.onCreate inflate activity_setting, so onCreate needs
        // no setContentView.
        super(R.layout.activity_setting);
    }

    public final Binding getBinding() {
        // Looks up views from the decor view, so the first call must come after super.onCreate has
        // inflated the layout; an earlier call would cache a Binding of nulls for good.
        if (binding == null) binding = new Binding(getWindow().getDecorView());
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Binding b = getBinding();
        b.titleBar.setBackClickListener(v -> finish());
        click(b.accountView, () -> startActivity(new Intent(this, AccountSafeActivity.class)));
        click(b.permissionView, () -> startActivity(new Intent(this, PermissionActivity.class)));
        click(b.cacheView, () -> alert("确定清除缓存吗？", new ClearCacheDialogBuilder(this)));
        click(b.privacyView, () -> WebViewActivity.Launcher.start(WebViewActivity.launcher, this, PRIVACY_URL));
        // Dev options exist only in internal builds.
        b.devOptionView.setVisibility(Constants.isInternalApk() ? View.VISIBLE : View.GONE);
        // The listener is set on every build, but a GONE row cannot be tapped, so it only fires on
        // internal builds.
        click(b.devOptionView, () -> startActivity(new Intent(this, DevActivity.class)));
        click(b.exitView, () -> alert("确定退出登录吗？", LogoutDialogBuilder.instance));
        // This reads the app's own package, and the checked exception just leaves the version
        // blank.
        try {
            b.versionNameView.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            b.versionNameView.setText("");
        }
        // formatShortFileSize takes a byte count and gives a short readable size; the size is read
        // once, on the main thread, while the screen is created.
        b.cacheSizeView.setText(Formatter.formatShortFileSize(this,
                StorageUtils.INSTANCE.getSize(getCacheDir().getAbsolutePath())));
    }

    private void click(View view, Runnable action) {
        // Adapts the Runnable to the Kotlin Function1 the extension takes; returning Unit.INSTANCE
        // meets its Unit result.
        ViewExtKt.setDebouncedClickListener(view, it -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    /** Confirm dialog whose buttons the given block adds. */
    private void alert(String message, Function1<? super DialogBuilder, ?> buttons) {
        // The buttons go onto this same builder through the DialogBuilder wrapper, so they must be
        // added before show() creates the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage(message);
        buttons.invoke(new DialogBuilder(builder));
        builder.show();
    }
}
