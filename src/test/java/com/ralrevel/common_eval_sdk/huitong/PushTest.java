package com.ralrevel.common_eval_sdk.huitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.HTAuction;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.umeng.message.entity.UMessage;
import org.json.JSONObject;
import org.junit.Test;

/** Job 24, push: what the push service hands the app's handlers (a notification, a tapped notification). */
public class PushTest extends AppTest {
    private static Intent started() {
        return shadowOf(HTAuction.getInstance()).getNextStartedActivity();
    }

    @Test
    public void notificationMarksNewMessages() throws Exception {
        new PushMessageReceiver().dealWithNotificationMessage(context(), new UMessage(new JSONObject("{\"title\":\"出价被超越\"}")));
        assertTrue(HTAuction.getInstance().hasNewMessage.getValue());
    }

    @Test
    public void tappedNotificationOpensItsLinkOrElseTheMainScreen() throws Exception {
        PushClickHandler handler = new PushClickHandler();
        handler.dealWithCustomAction(context(), new UMessage(new JSONObject()
                .put("extra", new JSONObject().put("u", "huitong://open/native/MineOrderActivity?index=1"))));
        Intent page = started();
        assertEquals(MineOrderActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("index"));
        handler.dealWithCustomAction(context(), new UMessage(new JSONObject().put("extra", new JSONObject())));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
