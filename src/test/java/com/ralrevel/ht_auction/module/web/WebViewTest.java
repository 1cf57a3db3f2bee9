package com.ralrevel.ht_auction.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.mine.SettingActivity;
import org.junit.Test;

/** Job 30 (web view): a page row opens the web screen on its URL; its back button closes it. */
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
}
