/*
 * Exercises MainActivity's update flow by overriding the installed versionName before the screen
 * starts. An older version gets an optional offer, a version below the minimum gets a compulsory
 * one, and the current version gets none. Accepting queues one download in the shadow
 * DownloadManager and shows a progress dialog. A completion broadcast for that download id then
 * starts the package installer. Cancelling must unregister the DownloadCompleteReceiver, so the
 * same broadcast starts nothing. The last test checks the order of the published tab shortcuts and
 * that one of them switches tabs.
 */
package com.ralrevel.ht_auction.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.help.AppUpdateHelper;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** Job 30 (app update, launcher shortcuts): the main screen's update check, download and install; its tab shortcuts. */
public class AppUpdateTest extends AppTest {
    /**
     * Signs in, enables all four tabs and overwrites the package's versionName, all before
     * MainActivity starts, so the update check sees that version. It then waits a further 1.5 s
     * for the check's response.
     */
    private MainActivity openMain(String installedVersion) throws Exception {
        signIn("13800000001", "123456");
        prefs().edit().putBoolean("enable_auction", true).putBoolean("enable_after_loan", true)
                .putBoolean("enable_message", true).putBoolean("enable_mine", true).commit();
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionName = installedVersion;
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        settle(1500);
        return main;
    }

    /**
     * Looks through every dialog shown so far for a showing AlertDialog whose message matches the
     * text exactly. A dismissed dialog with the same text is skipped, and null means none matched.
     */
    private static AlertDialog alert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View text = d.findViewById(android.R.id.message);
            if (d instanceof AlertDialog && d.isShowing() && text != null && message.equals(((android.widget.TextView) text).getText().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static long downloadId() {
        // The request id is not fixed here, so this scans ids 0 to 99 for the first one with a
        // request. If no request is found, it returns 100.
        long id = 0;
        while (id < 100 && downloads().getRequest(id) == null) id++;
        return id;
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) context().getSystemService(android.content.Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void olderVersionDownloadsAndInstallsTheUpdate() throws Exception {
        MainActivity main = openMain("0.9.5");
        // For 0.9.5 the offer keeps a visible negative button, which marks the optional case.
        AlertDialog offer = alert("修复已知问题");
        assertNotNull(offer);
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        // Exactly one request must be queued, and its URI must be the seeded APK path under the
        // server's base URL.
        assertEquals(1, downloads().getRequestCount());
        AlertDialog progress = alert("正在下载，请稍侯...");
        assertNotNull(progress);
        long id = downloadId();
        assertEquals(server.baseUrl() + "minio/file/seed/app-release.apk", shadowOf(downloads().getRequest(id)).getUri().toString());
        // Imitates the system's completion broadcast for the found id. The next started activity
        // must be ACTION_VIEW with the APK MIME type.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle(300);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancelledDownloadInstallsNothing() throws Exception {
        MainActivity main = openMain("0.9.5");
        alert("修复已知问题").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        long id = downloadId();
        // Cancels through the progress dialog's negative button. No DownloadCompleteReceiver may
        // stay registered, so the completion broadcast sent afterwards must start no activity.
        alert("正在下载，请稍侯...").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(300);
        assertTrue(shadowOf((android.app.Application) context()).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof AppUpdateHelper.DownloadCompleteReceiver));
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle(300);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void versionBelowTheMinimumMustUpdate() throws Exception {
        // For 0.8.0 the offer has no negative button and cannot be cancelled. The progress dialog
        // that follows also hides its cancel button.
        openMain("0.8.0");
        AlertDialog offer = alert("修复已知问题");
        assertNotNull(offer);
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(offer).isCancelable());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        AlertDialog progress = alert("正在下载，请稍侯...");
        assertEquals(View.GONE, progress.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void currentVersionPublishesTabShortcutsWhichOpenTheirTab() throws Exception {
        MainActivity main = openMain("1.0.0");
        assertNull(alert("修复已知问题"));
        // Polls up to 20 times at 200 ms, about 4 s at most, until the shortcut list is non-empty.
        for (int i = 0; i < 20 && ShortcutManagerCompat.getDynamicShortcuts(context()).isEmpty(); i++) settle(200);
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context());
        // The order is checked as well as the ids, because index 0, the mine shortcut, is used
        // below.
        assertEquals(List.of("shortcut_home_mine", "shortcut_home_message"),
                shortcuts.stream().map(ShortcutInfoCompat::getId).collect(Collectors.toList()));
        // Delivers the shortcut intent to the running activity through onNewIntent. The mine tab
        // must then be checked.
        new android.app.Instrumentation().callActivityOnNewIntent(main, shortcuts.get(0).getIntent());
        settle(300);
        assertEquals(R.id.tab_mine, main.getBinding().bottomBars.getCheckedRadioButtonId());
    }
}
