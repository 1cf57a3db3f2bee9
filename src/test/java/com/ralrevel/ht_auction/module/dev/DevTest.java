/*
 * Checks the developer screen reached from settings when the internal-build property is set. Its
 * test-environment switch starts on and writes its new value to preferences. Its restart entry
 * kills the process. The property is set inside the test and cleared after every test so other
 * tests run as a public build.
 */
package com.ralrevel.ht_auction.module.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreferenceCompat;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.mine.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** Job 23: the dev option of internal builds opens the dev screen: its test-environment switch is stored, its restart ends the process. */
public class DevTest extends AppTest {
    /**
     * Runs even when the test fails, so a leftover property never makes later tests see an
     * internal build.
     */
    @After
    public void publicBuild() {
        System.clearProperty("ht.internalApk");
    }

    @Test
    public void devScreenStoresTheSwitchAndRestarts() throws Exception {
        // Must be set before the settings screen starts, since the dev option's visibility is
        // asserted right after it opens.
        System.setProperty("ht.internalApk", "true");
        SettingActivity setting = start(SettingActivity.class, new Intent(context(), SettingActivity.class));
        assertEquals(View.VISIBLE, setting.getBinding().devOptionView.getVisibility());
        click(setting.getBinding().devOptionView);
        DevActivity dev = (DevActivity) follow(setting);
        assertEquals("开发者选项", dev.getSupportActionBar().getTitle().toString());
        Fragment host = dev.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The preference page is nested: the host fragment's child manager holds it as its primary
        // navigation fragment.
        DevActivity.DevFragment page = (DevActivity.DevFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        SwitchPreferenceCompat testEnv = page.findPreference("dev_is_fortest");
        assertTrue(testEnv.isChecked());
        testEnv.performClick();
        assertFalse(testEnv.isChecked());
        // The default of true means a key that was never written would fail this check.
        assertFalse(prefs().getBoolean("dev_is_fortest", true));
        page.findPreference("dev_kill_process").performClick();
        // The kill is recorded by Robolectric's process shadow instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
