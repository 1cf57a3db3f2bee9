/*
 * Starts the app the way a launcher does and checks where it lands. launch starts the package's
 * launch activity, lets the splash settle, then follows whatever it started; with nothing stored
 * that is login. storeLogin signs in and turns on four feature flags so main builds its tabs. The
 * shortcut test reads the dynamic shortcuts main published, uses each for a cold start and as a
 * new intent to a running main, and counts the app's event observers before and after. The last
 * test checks that main and login each finish as they hand over.
 */
package com.ralrevel.ht_auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.home.HomeFragment;
import com.ralrevel.common_eval_sdk.message.MessageListFragment;
import com.ralrevel.common_eval_sdk.mine.MineFragment;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.login.LoginActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts from its launcher: login on a fresh install, the tabbed main screen with a stored token. */
public class LaunchTest extends AppTest {
    private Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The class comes from the resolved launch intent, so the test follows whichever activity
        // the manifest marks as the launcher.
        Activity splash = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        settle(1200);
        return follow(splash);
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    private static void storeLogin() throws Exception {
        signIn("13800000001", "123456");
        // commit writes synchronously, so the flags are stored before launch starts any screen
        // that reads them.
        prefs().edit().putBoolean("enable_auction", true).putBoolean("enable_after_loan", true)
                .putBoolean("enable_message", true).putBoolean("enable_mine", true).commit();
    }

    private static boolean shows(MainActivity main, Class<? extends Fragment> tab) {
        // A tab counts only when a fragment of that class is in the manager and visible, so a
        // hidden tab fragment that is still attached does not match.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> tab.isInstance(f) && f.isVisible());
    }

    @Test
    public void storedTokenOpensMainWithItsTabs() throws Exception {
        storeLogin();
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        RadioGroup tabs = main.findViewById(R.id.bottom_bars);
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
        assertTrue(shows((MainActivity) main, HomeFragment.class));
        assertNull(((MainActivity) main).getSupportActionBar()); // the screens draw their own bars
    }

    /** Job 30: the shortcuts the main screen publishes open their tab, started cold and sent to a running main screen. */
    @Test
    public void launcherShortcutsOpenTheirTab() throws Exception {
        storeLogin();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class)).setup();
        // The shortcuts are read after the running main screen has set up and settled, the point
        // at which the loop below expects to find them.
        settle(1000);
        Intent mine = null, message = null;
        for (ShortcutInfoCompat s : ShortcutManagerCompat.getDynamicShortcuts(context())) {
            if (s.getId().equals("shortcut_home_mine")) mine = s.getIntent();
            if (s.getId().equals("shortcut_home_message")) message = s.getIntent();
        }
        // Each cold start builds a fresh main screen, so the checked tab and visible fragment come
        // only from the shortcut intent.
        MainActivity cold = start(MainActivity.class, mine);
        assertEquals(R.id.tab_mine, cold.getBinding().bottomBars.getCheckedRadioButtonId());
        assertTrue(shows(cold, MineFragment.class));
        cold = start(MainActivity.class, message);
        assertTrue(cold.getBinding().tabMessage.isChecked());
        assertTrue(shows(cold, MessageListFragment.class));

        // Taken before the two new intents so the final assertion can show that handling them
        // registers no extra observer.
        int watching = observers(HTAuction.Companion.getInstance().events);
        // newIntent hands the shortcut to the already created activity, the path a launcher takes
        // when main is running.
        running.newIntent(message);
        settle(500);
        assertTrue(running.get().getBinding().tabMessage.isChecked());
        assertTrue(shows(running.get(), MessageListFragment.class));
        running.newIntent(mine);
        settle(500);
        assertEquals(R.id.tab_mine, running.get().getBinding().bottomBars.getCheckedRadioButtonId());
        assertTrue(shows(running.get(), MineFragment.class));
        assertEquals(watching, observers(HTAuction.Companion.getInstance().events)); // a new intent adds no observer
    }

    private static int observers(LiveData<?> data) throws Exception {
        // LiveData publicly reports only whether it has observers, so the count is read from its
        // private mObservers map; this depends on that androidx field name.
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    /** Each screen closes as it hands over to the other, so back never returns to it: main with no login, login with one. */
    @Test
    public void mainWithoutLoginAndLoginWithOneCloseAsTheyHandOver() throws Exception {
        // With nothing stored, main must finish itself and start login; the started activity is
        // read from the application's shadow.
        Activity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        storeLogin();
        // Once a login is stored, login must finish itself as soon as it starts.
        assertTrue(start(LoginActivity.class, new Intent(context(), LoginActivity.class)).isFinishing());
    }
}
