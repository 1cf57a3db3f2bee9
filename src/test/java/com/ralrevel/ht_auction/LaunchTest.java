package com.ralrevel.ht_auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.home.HomeFragment;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.login.LoginActivity;
import org.junit.Test;

/** The app starts from its launcher: login on a fresh install, the tabbed main screen with a stored token. */
public class LaunchTest extends AppTest {
    private Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity splash = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        settle(1200);
        return follow(splash);
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void storedTokenOpensMainWithItsTabs() throws Exception {
        prefs().edit().putString("access_token", token("13800000001", "123456"))
                .putBoolean("enable_auction", true).putBoolean("enable_after_loan", true)
                .putBoolean("enable_message", true).putBoolean("enable_mine", true).commit();
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        RadioGroup tabs = main.findViewById(R.id.bottom_bars);
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
        assertTrue(((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && f.isVisible()));
        assertNull(((MainActivity) main).getSupportActionBar()); // the screens draw their own bars
    }
}
