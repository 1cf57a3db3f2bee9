package com.ralrevel.ht_auction.module.dev;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.ralrevel.common_eval_sdk.binding.ToolbarBinding;
import com.ralrevel.common_eval_sdk.callbacks.CallbackAdapter;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.collections.TopLevelDestinations;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.http.SharedPreferencesStore;
import com.ralrevel.common_eval_sdk.navigation.NavBackStackEntry;
import com.ralrevel.common_eval_sdk.navigation.NavController;
import com.ralrevel.common_eval_sdk.appbar.ActionBarOnDestinationChangedListener;
import com.ralrevel.common_eval_sdk.appbar.AppBarConfiguration;
import com.ralrevel.common_eval_sdk.kotlin.Reflection;
import com.ralrevel.common_eval_sdk.orderdetail.NavControllerProperty;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.listener.FallbackOnNavigateUpListener;
import com.huitong.yunhuipai.R;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceInflater;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

/**
 * Dev settings screen: sets the status bar from the theme, hosts a navigation graph in
 * R.id.fragment_container and wires the toolbar as the action bar.
 */
public final class DevActivity extends AppCompatActivity {

    /**
     * Property handles passed to the delegates; index 0 is the binding and index 1 is the nav
     * controller, and the getters below rely on that order.
     */
    public static final KProperty<Object>[] properties;

    static {
        KProperty[] array = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(DevActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityDevBinding;");
        Objects.requireNonNull(Reflection.factory);
        array[0] = bindingProperty;
        array[1] = new PropertyReference1Impl(DevActivity.class, "navController", "getNavController()Landroidx/navigation/NavController;");
        properties = array;
    }

    public final ViewBindingProperty binding;
    public final NavControllerProperty navController;

    public AppBarConfiguration appBarConfiguration;

    public DevActivity() {
        super(R.layout.activity_dev);
        ConfigHolder.Companion companion = ConfigHolder.Companion;
        ConfigHolder.Companion companionAgain = ConfigHolder.Companion;
        // The binding is created lazily through BindingInflater, so the layout passed to super
        // must already hold the toolbar and the fragment container.
        binding = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingInflater());
        navController = new NavControllerProperty(this, R.id.fragment_container);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            int primaryColor = ContextCompat.getColor(this, R.color.md_theme_primary);
            boolean primaryIsLight = FragmentUtils.isColorLight(primaryColor);
            // -16777216 is opaque black (0xFF000000), used when the theme has no colorBackground,
            // so a missing attribute counts as a dark background.
            boolean backgroundIsLight = FragmentUtils.isColorLight(FragmentUtils.getColor(this, android.R.attr.colorBackground, -16777216));
            // Dark status bar icons on a light primary color, or on a light background when the primary color is 0
            boolean lightStatusBar = primaryIsLight || (primaryColor == 0 && backgroundIsLight);
            View decorView = window.getDecorView();
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists only from API 23; below
            // that the flags stay 0 and icons stay light.
            int flags = lightStatusBar && Build.VERSION.SDK_INT >= 23 ? 8192 : 0;
            window.setStatusBarColor(primaryColor);
            decorView.setSystemUiVisibility(flags);
        }
        // The window is styled before super.onCreate so the bar colour is set before any content
        // is shown.
        super.onCreate(savedInstanceState);
        // The binding is first read here, after super.onCreate, when the content view exists;
        // reading it earlier would find no views.
        setSupportActionBar(((ToolbarBinding) binding.getValue(this, properties[0])).toolbar);
        TopLevelDestinations topLevelDestinations = TopLevelDestinations.instance;
        AlwaysFalse fallback = AlwaysFalse.instance;
        // A copy of the top-level destinations, so the configuration does not share the singleton
        // set.
        Set set = new HashSet<>();
        set.addAll(topLevelDestinations);
        // Up with no back entry falls through to AlwaysFalse, so the click is reported as not
        // handled instead of leaving the activity.
        FallbackOnNavigateUpListener onNavigateUp = new FallbackOnNavigateUpListener(fallback);
        appBarConfiguration = new AppBarConfiguration(set, null, onNavigateUp, null);
        // Keep the action bar in sync with the current destination
        NavController controller = getNavController2();
        ActionBarOnDestinationChangedListener listener = new ActionBarOnDestinationChangedListener(this, appBarConfiguration);
        controller.onDestinationChangedListeners.add(listener);
        // A listener added after navigation has begun sees no event for the current destination,
        // so it is replayed by hand to set the title at once.
        if (!controller.backQueue.isEmpty()) {
            NavBackStackEntry entry = controller.backQueue.last();
            listener.onDestinationChanged(controller, entry.destination, entry.arguments);
        }
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is routed through navigation; if navigateUp fails, the default
        // handling runs.
        if (item.getItemId() == android.R.id.home && CommonUtils.navigateUp(getNavController2(), appBarConfiguration)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class DevFragment extends PreferenceFragmentCompat {

        /**
         * Builds the dev preference screen with values stored in SharedPreferencesStore; the store
         * must be set before inflation so preferences read from it.
         */
        @Override public final void g() {
            PreferenceManager manager = b;
            Context context = requireContext();
            manager.d = new SharedPreferencesStore(context);
            PreferenceManager preferenceManager = b;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            // Inflate the dev preferences into the current screen
            Context inflaterContext = requireContext();
            PreferenceScreen currentScreen = b.h;
            // Editing is switched on only while inflating so defaults can be written, then any
            // pending edit is applied and editing is switched off again.
            preferenceManager.f = true;
            PreferenceInflater inflater = new PreferenceInflater(inflaterContext, preferenceManager);
            XmlResourceParser xml = inflaterContext.getResources().getXml(R.xml.preference_dev);
            Preference preference;
            try {
                preference = inflater.inflate(xml, currentScreen);
            } finally {
                // The parser is closed even when inflation throws.
                xml.close();
            }
            PreferenceScreen screen = (PreferenceScreen) preference;
            screen.r(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.e;
            if (editor != null) {
                editor.apply();
            }
            boolean screenChanged = false;
            preferenceManager.f = false;
            // Replace the manager's screen with the inflated one
            PreferenceManager currentManager = b;
            PreferenceGroup oldScreen = currentManager.h;
            if (screen != oldScreen) {
                if (oldScreen != null) {
                    // The old screen is detached before it is replaced.
                    oldScreen.u();
                }
                currentManager.h = screen;
                screenChanged = true;
            }
            if (screenChanged) {
                // The list is rebuilt through a single message; the hasMessages check keeps
                // repeated screen changes from queueing more than one rebuild.
                d = true;
                if (e && !g.hasMessages(1)) {
                    g.obtainMessage(1).sendToTarget();
                }
            }
            Preference killProcess = d("dev_kill_process");
            if (!(killProcess instanceof Preference)) {
                killProcess = null;
            }
            // A missing key in preference_dev fails fast here with the key in the message, not
            // later on click.
            Objects.requireNonNull(killProcess, "Preference not found, key: dev_kill_process");
            killProcess.e = new CallbackAdapter(new KillProcessListener(this), 5);
        }
    }

    /**
     * Resolved on each call through the delegate.
     */
    public final NavController getNavController2() {
        return (NavController) navController.getValue(this, properties[1]);
    }

    @Override public final boolean onSupportNavigateUp() {
        return CommonUtils.navigateUp(getNavController2(), appBarConfiguration);
    }
}
