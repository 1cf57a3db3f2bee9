/*
 * Checks the push wiring: the app's start registers handlers with the push agent, and the tests
 * then feed it incoming messages and taps. The first test clears any alias, stores the user id,
 * starts MainActivity signed in and checks that the alias was set. It then reads the one unread
 * category to clear the red point. After that it sends a server message, delivers a push that
 * brings the point back, and taps a push whose link opens an order page. Started activities are
 * read from the application, since push handlers have no activity.
 */
package com.ralrevel.common_eval_sdk.huitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.HTAuction;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.message.MessageTest;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import org.json.JSONObject;
import org.junit.Test;

/** Job 24, push: the start registers the app's handlers; the push service delivers notifications and taps to them. */
public class PushTest extends AppTest {
    /**
     * Push taps start activities from the application context, so they are read from the
     * application's shadow.
     */
    private static Intent started() {
        return shadowOf(HTAuction.getInstance()).getNextStartedActivity();
    }

    private static UMessage message(JSONObject extra) throws Exception {
        // Builds a message from JSON holding a title and the given extra object.
        return new UMessage(new JSONObject().put("title", "新消息").put("extra", extra));
    }

    @Test
    public void startRegistersPushAndAPushBringsBackTheRedPointAndATapOpensItsPage() throws Exception {
        PushAgent push = PushAgent.getInstance(context());
        push.deleteAlias("u3", "DEFAULT", (ok, msg) -> { }); // none left from an earlier start
        prefs().edit().putString("user_id", "u3").commit(); // stored with the user info at login
        MainActivity main = MessageTest.main("13800000003", "888888");
        boolean[] aliasSet = {false};
        push.deleteAlias("u3", "DEFAULT", (ok, msg) -> aliasSet[0] = ok);
        assertTrue(aliasSet[0]); // the register callback set the stored user's alias

        click(main.getBinding().flMessage); // read the one category with unread records
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        click(MessageTest.row(groups, 2));
        follow(main).finish();
        click(main.findViewById(R.id.tab_home));
        assertEquals(View.GONE, main.getBinding().ivRedPoint.getVisibility());

        // The server queues an unread order message, so the refresh that the push triggers finds
        // it. The settle lets that refresh finish.
        server.sendMessage("u3", "order", "订单已发货");
        push.receive(message(new JSONObject()));
        settle(1000);
        assertEquals(View.VISIBLE, main.getBinding().ivRedPoint.getVisibility());

        push.click(message(new JSONObject().put("u", "huitong://open/native/MineOrderActivity?index=1")));
        Intent page = started();
        assertEquals(MineOrderActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("index"));
    }

    @Test
    public void tapWithoutAPageOpensTheMainScreen() throws Exception {
        // Calls the tap handler directly with an empty extra; with no link it falls back to the
        // main screen.
        new PushClickHandler().dealWithCustomAction(context(), message(new JSONObject()));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
