/*
 * Main screen with bottom-tab navigation between the home, after-loan, message and mine fragments.
 * onCreate proceeds only when an access token is stored; otherwise it starts LoginActivity and
 * finishes. With a token, it registers launcher shortcuts and listeners, then restores or picks
 * the checked tab. It then starts background work for an update check, the city list and user
 * info, and finally applies any "index" extra. showFragment swaps the fragment in
 * fragment_container, reusing instances found by their class-name tag. The checked radio id is
 * persisted across recreation under "checked_id".
 */
package com.ralrevel.ht_auction.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.common_eval_sdk.binding.RadioFilterBinding;
import com.ralrevel.common_eval_sdk.ui2.TransitionCallbacks;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.home.HomeFragment;
import com.ralrevel.common_eval_sdk.http.MainScopes;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.message.MessageListFragment;
import com.ralrevel.common_eval_sdk.messaging.BottomBarCheckListener;
import com.ralrevel.common_eval_sdk.messaging.CityListLoader;
import com.ralrevel.common_eval_sdk.messaging.GetUserInfoCoroutine;
import com.ralrevel.common_eval_sdk.messaging.MessageCheckCoroutine;
import com.ralrevel.common_eval_sdk.mine.MineFragment;
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SelectCarEventHandler;
import androidx.core.content.pm.ShortcutInfoCompat;
import com.ralrevel.common_eval_sdk.startup.AppUpdateCheckCoroutine;
import com.ralrevel.common_eval_sdk.startup.ShortcutCoroutine;
import com.ralrevel.common_eval_sdk.startup.ShortcutHelper;
import com.ralrevel.common_eval_sdk.support.SupportUtils;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.vincamera.PicEditClickListener;
import com.ralrevel.common_eval_sdk.workshop.WorkShopFragment;
import com.ralrevel.ht_auction.HTAuction;
import com.ralrevel.ht_auction.help.AppUpdateHelper;
import com.ralrevel.ht_auction.module.login.LoginActivity;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class MainActivity extends AppCompatActivity {
    /**
     * Filled in the static initializer; entry 0 is the property reference that getBinding passes
     * to the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Created in the constructor from a BindingFactory, so the binding is built from the
     * activity's root view when getBinding first asks the delegate for it.
     */
    public final ViewBindingProperty bindingDelegate;

    /**
     * Each of the four tabs is gated by its own stored flag, and a flag that was never set counts
     * as disabled. For example, tab_message with no "enable_message" value returns false. Any id
     * that is not one of the four tabs returns true.
     */
    public final boolean isTabEnabled(int i) {
        if (i == R.id.tab_home && !FragmentUtils.getBoolean(AppUtils.getAppContext(), "enable_auction", false)) {
            return false;
        }
        if (i == R.id.tab_after_loan && !FragmentUtils.getBoolean(AppUtils.getAppContext(), "enable_after_loan", false)) {
            return false;
        }
        if (i == R.id.tab_message && !FragmentUtils.getBoolean(AppUtils.getAppContext(), "enable_message", false)) {
            return false;
        }
        if (i != R.id.tab_mine || FragmentUtils.getBoolean(AppUtils.getAppContext(), "enable_mine", false)) {
            return true;
        }
        return false;
    }

    public final RadioFilterBinding getBinding() {
        return (RadioFilterBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Maps the string "index" extra to a tab: 0 is home, 1 is after-loan, 2 is message and 3 is
     * mine. Any other number selects nothing.
     */
    public final void selectTabFromIntent() {
        String indexExtra = getIntent().getStringExtra("index");
        if (indexExtra == null) {
            indexExtra = "";
        }
        // A missing extra becomes "", which fails to parse; the index therefore stays 0, and this
        // method shows the home tab.
        int index = 0;
        try {
            index = Integer.parseInt(indexExtra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        showFragment(R.id.tab_mine);
                    }
                } else {
                    showFragment(R.id.tab_message);
                }
            } else {
                showFragment(R.id.tab_after_loan);
            }
        } else {
            showFragment(R.id.tab_home);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int i;
        super.onCreate(bundle);
        if (!TextUtils.isEmpty(FragmentUtils.getString(AppUtils.getAppContext(), "access_token", null))) {
            ShortcutHelper shortcutHelper = ShortcutHelper.INSTANCE;
            Context applicationContext = getApplicationContext();
            // The mine and message shortcuts are built in that order and handed to
            // ShortcutCoroutine as a list.
            ShortcutInfoCompat[] shortcuts = new ShortcutInfoCompat[2];
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            shortcuts[0] = shortcutHelper.createShortcut(applicationContext, "shortcut_home_mine", R.id.tab_mine, R.drawable.ic_tab_mine_selected, R.string.label_tab_mine);
            shortcuts[1] = shortcutHelper.createShortcut(applicationContext, "shortcut_home_message", R.id.tab_message, R.drawable.ic_tab_message_selected, R.string.label_tab_message);
            FragmentUtils.launch(MainScopes.getMainScope(), ShortcutHelper.ioContext, new ShortcutCoroutine(applicationContext, ArraysKt.toList(shortcuts), null), 2);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            supportFragmentManager.registerFragmentLifecycleCallbacks(new TransitionCallbacks(), true);
            getBinding().bottomBars.setOnCheckedChangeListener(new BottomBarCheckListener(this));
            getBinding().flMessage.setOnClickListener(new PicEditClickListener(this, 6));
            RadioGroup radioGroup = getBinding().bottomBars;
            Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.bottomBars");
            // The saved or default tab is restored only when handleIntent reports that the intent
            // was not a shortcut it handled.
            if (!shortcutHelper.handleIntent(radioGroup, getIntent())) {
                int i2 = R.id.tab_home;
                if (bundle != null) {
                    // onSaveInstanceState stores -1 while the message tab is showing, because
                    // showFragment clears the group's check for that tab. Restoring in that state
                    // falls back to home below.
                    i = bundle.getInt("checked_id");
                } else {
                    i = i2;
                }
                // Fall back to the home tab when nothing was saved or the saved tab is disabled.
                if (i == -1 || !isTabEnabled(i)) {
                    i = i2;
                }
                getBinding().bottomBars.check(i);
            }
            AppUpdateHelper appUpdateHelper = new AppUpdateHelper(this);
            // The update check coroutine receives the helper and runs in the activity's lifecycle
            // scope.
            FragmentUtils.launch(FragmentUtils.getLifecycleScope(appUpdateHelper.activity), null, new AppUpdateCheckCoroutine(appUpdateHelper, null), 3);
            FragmentUtils.launch(FragmentUtils.getLifecycleScope(this), null, new CityListLoader(null), 3);
            if (!TextUtils.isEmpty(FragmentUtils.getString(AppUtils.getAppContext(), "access_token", null))) {
                FragmentUtils.launch(FragmentUtils.getLifecycleScope(this), null, new GetUserInfoCoroutine(this, null), 3);
            }
            HTAuction.Companion.getInstance().events.observe(this, new SelectCarEventHandler(this));
            // This runs after the restore above. Because a missing extra yields index 0, the home
            // fragment is shown even when a different tab was just restored.
            selectTabFromIntent();
            return;
        }
        // New-task is added because the intent is started from the application context, not from
        // an activity. This activity itself is finished.
        Intent intent = SupportUtils.addNewTask(new Intent(AppUtils.getAppContext(), LoginActivity.class));
        AppUtils.getAppContext().startActivity(intent);
        // Finishing here removes the main screen, so the back button from login does not return to
        // it.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes selectTabFromIntent read the new extras rather than
        // the ones from launch.
        setIntent(intent);
        ShortcutHelper shortcutHelper = ShortcutHelper.INSTANCE;
        RadioGroup radioGroup = getBinding().bottomBars;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.bottomBars");
        shortcutHelper.handleIntent(radioGroup, intent);
        selectTabFromIntent();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The value is -1 when no button in the group is checked, which is the case on the message
        // tab.
        bundle.putInt("checked_id", getBinding().bottomBars.getCheckedRadioButtonId());
    }

    static {
        // Builds the reflective reference for the "binding" property that the view-binding
        // delegate requires.
        KProperty<Object>[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MainActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityMainBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    public MainActivity() {
        // Passing the layout id makes AppCompatActivity inflate activity_main itself during
        // onCreate.
        super(R.layout.activity_main);
        ConfigHolder.Companion companion = ConfigHolder.Companion;
        ConfigHolder.Companion companion1 = ConfigHolder.Companion;
        this.bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());
    }

    /**
     * An id of -1, meaning nothing is checked, is ignored. Every real tab first launches
     * MessageCheckCoroutine to run once the activity is started. The message tab clears the
     * group's check and checks tabMessage directly; the other three tabs uncheck tabMessage
     * instead.
     */
    public final void showFragment(int i) {
        Class cls;
        if (i != -1) {
            SupportUtils.launchWhenStarted(this, new MessageCheckCoroutine(this, null));
            if (i == R.id.tab_after_loan) {
                getBinding().tabMessage.setChecked(false);
                cls = WorkShopFragment.class;
            } else if (i == R.id.tab_home) {
                getBinding().tabMessage.setChecked(false);
                cls = HomeFragment.class;
            } else if (i == R.id.tab_mine) {
                getBinding().tabMessage.setChecked(false);
                cls = MineFragment.class;
            } else if (i == R.id.tab_message) {
                getBinding().bottomBars.clearCheck();
                getBinding().tabMessage.setChecked(true);
                cls = MessageListFragment.class;
            } else {
                // Any id other than the four tabs is rejected, so new tabs need a branch here.
                throw new IllegalArgumentException(Lookups.concatInt("Unknown checkedId: ", i));
            }
            String name = cls.getName();
            // The fragment class name doubles as the transaction tag, so an existing instance is
            // reused instead of being recreated on each switch.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
            if (fragment == null) {
                fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), cls.getName());
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, name);
            transaction.setPrimaryNavigationFragment(fragment);
            // Committing with state loss allowed lets the switch run even after the state has been
            // saved, for example from onNewIntent, at the cost of the transaction not surviving a
            // restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
