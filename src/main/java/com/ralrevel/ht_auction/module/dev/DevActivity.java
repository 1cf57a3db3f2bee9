/*
 * Hosts a preference screen in an activity built from activity_dev. It tints the status bar, makes
 * the bound toolbar the action bar and ties that bar to the NavController of the fragment
 * container. The nested DevFragment loads preference_dev, stores values through
 * SharedPreferencesStore and sends clicks on the kill-process entry to KillProcessListener. Both
 * the binding and the NavController are read through delegates keyed by the properties array, so
 * its two indices must stay matched to those delegates.
 */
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
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.http.SharedPreferencesStore;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.orderdetail.NavControllerLookup;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.huitong.yunhuipai.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class DevActivity extends AppCompatActivity {

    /**
     * Index 0 describes binding and index 1 describes navController; the getters pass these
     * entries to their delegates.
     */
    public static final KProperty<Object>[] properties;

    static {
        KProperty[] array = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(DevActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityDevBinding;", 0);
        Reflection.property1(bindingProperty);
        array[0] = bindingProperty;
        array[1] = new PropertyReference1Impl(DevActivity.class, "navController", "getNavController()Landroidx/navigation/NavController;", 0);
        properties = array;
    }

    public final ViewBindingProperty binding;
    public final NavControllerLookup navController;

    /**
     * Set only in onCreate; onOptionsItemSelected and onSupportNavigateUp read it, so both assume
     * onCreate has run.
     */
    public AppBarConfiguration appBarConfiguration;

    public DevActivity() {
        // Passing the layout ID lets super.onCreate set the content view, which the binding lookup
        // needs.
        super(R.layout.activity_dev);
        ConfigHolder.Companion companion = ConfigHolder.Companion;
        ConfigHolder.Companion companionAgain = ConfigHolder.Companion;
        binding = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingInflater());
        navController = new NavControllerLookup(this, R.id.fragment_container);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            int primaryColor = ContextCompat.getColor(this, R.color.md_theme_primary);
            boolean primaryIsLight = FragmentUtils.isColorLight(primaryColor);
            boolean backgroundIsLight = FragmentUtils.isColorLight(FragmentUtils.getColor(this, android.R.attr.colorBackground, -16777216));
            // Dark status bar icons on a light primary color, or on a light background when the primary color is 0
            boolean lightStatusBar = primaryIsLight || (primaryColor == 0 && backgroundIsLight);
            View decorView = window.getDecorView();
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists only from API 23; on
            // older versions the flags stay 0 and the icons stay light.
            int flags = lightStatusBar && Build.VERSION.SDK_INT >= 23 ? 8192 : 0;
            window.setStatusBarColor(primaryColor);
            // setSystemUiVisibility replaces the whole flag set, so any visibility flags set
            // earlier on the decor view are cleared.
            decorView.setSystemUiVisibility(flags);
        }
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate because the binding reads the inflated views; a
        // missing toolbar or container throws here.
        setSupportActionBar(((ToolbarBinding) binding.getValue(this, properties[0])).toolbar);
        // An empty set marks no destination as top level, so the up arrow appears on every
        // destination, including the start one.
        Set<Integer> topLevelDestinations = Collections.emptySet();
        AlwaysFalse fallback = AlwaysFalse.instance;
        Set set = new HashSet<>();
        set.addAll(topLevelDestinations);
        // When navigateUp has nothing to pop, this fallback answers false and the up action counts
        // as unhandled.
        AppBarConfiguration.OnNavigateUpListener onNavigateUp = () -> (Boolean) fallback.invoke();
        appBarConfiguration = new AppBarConfiguration.Builder(set).setFallbackOnNavigateUpListener(onNavigateUp).build();
        // Keep the action bar in sync with the current destination
        NavController controller = getNavController2();
        // The listener is replayed the current destination when added, so the title is set at once.
        NavigationUI.setupActionBarWithNavController(this, controller, appBarConfiguration);
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes to the nav controller first; only when that returns false does the
        // default handling run.
        if (item.getItemId() == android.R.id.home && NavigationUI.navigateUp(getNavController2(), appBarConfiguration)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class DevFragment extends PreferenceFragmentCompat {

        @Override public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceManager manager = getPreferenceManager();
            Context context = requireContext();
            manager.setPreferenceDataStore(new SharedPreferencesStore(context));
            // Inflate the dev preferences into the current screen
            addPreferencesFromResource(R.xml.preference_dev);
            // findPreference gives null for an unknown key, and the requireNonNull below then
            // throws with that key, so renaming the key in preference_dev fails as soon as the
            // screen is built.
            Preference killProcess = findPreference("dev_kill_process");
            if (!(killProcess instanceof Preference)) {
                killProcess = null;
            }
            Objects.requireNonNull(killProcess, "Preference not found, key: dev_kill_process");
            killProcess.setOnPreferenceClickListener(new CallbackAdapter(new KillProcessListener(this), 5));
        }
    }

    /**
     * Resolves the NavController through the delegate, using descriptor index 1.
     */
    public final NavController getNavController2() {
        return (NavController) navController.getValue(this, properties[1]);
    }

    @Override public final boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(getNavController2(), appBarConfiguration);
    }
}
