/*
 * Checks the web screen from two entries. Opened from the settings privacy row, it must load
 * SettingActivity.PRIVACY_URL with JavaScript enabled and finish when its title bar's back view is
 * clicked. Opened directly with an "extra_url" extra, its chrome client's file chooser is driven
 * by choose. That helper answers the chooser intent with a given result and returns what the
 * page's callback received, covering a picked file, a camera shot and a cancel.
 */
package com.ralrevel.ht_auction.module.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.mine.SettingActivity;
import org.junit.Test;

/** Job 30 (web view): a page row opens the web screen on its URL, its back button closes it; a page picks files. */
public class WebViewTest extends AppTest {
    @Test
    public void privacyRowLoadsItsPage() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent(context(), SettingActivity.class));
        click(setting.getBinding().privacyView);
        WebViewActivity web = (WebViewActivity) follow(setting);
        assertEquals(SettingActivity.PRIVACY_URL, shadowOf(web.getBinding().webView).getLastLoadedUrl());
        assertTrue(web.getBinding().webView.getSettings().getJavaScriptEnabled());
        click(web.getBinding().titleBar.backView);
        assertTrue(web.isFinishing());
    }

    /** Lets the page ask for a file, answers the chooser with the given result and returns what the page got. */
    private static Uri[] choose(WebViewActivity web, int resultCode, Intent data) {
        WebView page = web.getBinding().webView;
        // The one-slot array lets the lambda store the callback's value. It starts as an empty
        // array, so a null return means the page was told there was no file, not that the callback
        // never ran.
        Uri[][] answer = {new Uri[0]};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answer[0] = uris, null);
        // The chooser is launched for a result, so the shadow holds its intent for the test to
        // answer.
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(web).receiveResult(chooser, resultCode, data);
        return answer[0];
    }

    @Test
    public void pickedFileOrCameraShotGoesBackToThePage() {
        WebViewActivity web = start(WebViewActivity.class, new Intent(context(), WebViewActivity.class)
                .putExtra("extra_url", server.baseUrl() + "minio/file/seed/manual.png"));
        Uri picked = Uri.parse("content://media/external/images/1");
        assertArrayEquals(new Uri[]{picked}, choose(web, Activity.RESULT_OK, new Intent().setData(picked)));
        // OK with no data counts as a camera shot, and the page receives the cameraUri that the
        // client prepared before the chooser opened.
        Uri[] shot = choose(web, Activity.RESULT_OK, null);
        assertEquals(web.client.getValue().cameraUri, shot[0]);
        Uri[] emptyAnswer = choose(web, Activity.RESULT_OK, new Intent()); // camera apps often answer so
        assertEquals(web.client.getValue().cameraUri, emptyAnswer[0]);
        // A cancel must give the page null so that it can stop waiting; an empty array would fail
        // this check.
        assertNull(choose(web, Activity.RESULT_CANCELED, null));
    }
}
