/*
 * Checks SettingActivity's rows and cache with no sign-in, and its log-out paths with one. Each
 * test starts the screen through open(), acts on its binding, and then reads the next started
 * intent, the latest dialog or the shared preferences. The last two tests overwrite the stored
 * token with one the test server rejects and run SDKInitializer again before the first request.
 * They then expect both a request from the app's own screen and one from the evaluation SDK's list
 * screen to clear the login and open LoginActivity.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity;
import com.ralrevel.common_eval_sdk.padding.StorageUtils;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.login.LoginActivity;
import com.ralrevel.ht_auction.module.permisssion.PermissionActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.ralrevel.ht_auction.startup.SDKInitializer;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: the settings rows, clearing the cache, logging out, and the log-out on an expired token (9003). */
public class SettingTest extends AppTest {
    private SettingActivity open() {
        return start(SettingActivity.class, new Intent(context(), SettingActivity.class));
    }

    /**
     * Each call consumes the next started intent from the shadow's queue, so successive calls in
     * one test see the activity starts in the order they happened.
     */
    private static Intent next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Presses the positive button of the latest AlertDialog, so the action under test must have
     * shown a confirmation dialog first; the settle gives the confirmed work time to finish before
     * the assertions run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity activity = open();
        SettingActivity.Binding b = activity.getBinding();
        assertEquals("V1.0.0", b.versionNameView.getText().toString());
        assertEquals(View.GONE, b.devOptionView.getVisibility());
        click(b.accountView);
        assertEquals(AccountSafeActivity.class.getName(), next(activity).getComponent().getClassName());
        click(b.permissionView);
        assertEquals(PermissionActivity.class.getName(), next(activity).getComponent().getClassName());
        click(b.privacyView);
        Intent web = next(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row opens the web screen with PRIVACY_URL under the extra_url key.
        assertEquals(SettingActivity.PRIVACY_URL, web.getStringExtra("extra_url"));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        // StorageUtils keeps the app folders of its first use in this JVM (all tests share one process): this test's instead.
        StorageUtils.INSTANCE.getStoragePaths()[0] = context().getCacheDir().getAbsolutePath();
        // A 4096-byte file makes the cache size non-zero, so the size label cannot already read 0B
        // before the clear.
        File cached = new File(context().getCacheDir(), "a.jpg");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity activity = open();
        assertFalse("0B".equals(activity.getBinding().cacheSizeView.getText().toString()));
        click(activity.getBinding().cacheView);
        confirm();
        // Once the clear is confirmed, the file must be gone and the label must be recomputed to
        // 0B.
        assertFalse(cached.exists());
        assertEquals("0B", activity.getBinding().cacheSizeView.getText().toString());
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() throws Exception {
        signIn("13800000002", "abc12345");
        // tel and enable_after_loan are stored by hand so the test can see that log-out clears
        // more than the token. enable_after_loan is read back with a default of true, so merely
        // removing the key would fail the check: log-out must store false.
        prefs().edit().putString("tel", "13800000002").putBoolean("enable_after_loan", true).commit();
        SettingActivity activity = open();
        click(activity.getBinding().exitView);
        confirm();
        assertNull(prefs().getString("access_token", null));
        assertNull(prefs().getString("tel", null));
        assertFalse(prefs().getBoolean("enable_after_loan", true));
        // The login screen is started from the application, not from the settings activity, so its
        // intent is read from the application's shadow; FLAG_ACTIVITY_CLEAR_TASK must be set so
        // the old back stack is dropped.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void expiredTokenLogsOut() throws Exception {
        signIn("13800000002", "abc12345");
        // The replaced token is one the test server answers as expired, and initSdks runs again
        // after the change and before any request is made.
        prefs().edit().putString("access_token", "expired-token").commit();
        new SDKInitializer().initSdks(context());
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class, new Intent(context(), UpdatePasswordActivity.class));
        // The stored password is followed by a matching new pair, so the change passes local
        // checks and its request reaches the server with the expired token.
        activity.getBinding().firstInput.setText("abc12345");
        activity.getBinding().secondInput.setText("abc123456");
        activity.getBinding().thirdInput.setText("abc123456");
        click(activity.getBinding().rippleButton);
        settle(1000);
        assertNull(prefs().getString("access_token", null));
        // The expiry toast and the cleared token show that the expired-login handling ran instead
        // of the screen's own error path.
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenInTheEvaluationSdkLogsOutToo() throws Exception {
        signIn("13800000001", "123456");
        prefs().edit().putString("access_token", "expired-token").commit();
        new SDKInitializer().initSdks(context());
        // The SDK's list screen sends a request as it starts, and that request alone must lead to
        // the same log-out.
        start(SDKNetListActivity.class, new Intent(context(), SDKNetListActivity.class));
        settle(1000);
        assertNull(prefs().getString("access_token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
