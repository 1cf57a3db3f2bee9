package com.ralrevel.ht_auction.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.ralrevel.common_eval_sdk.huitong.PushClickHandler;
import com.ralrevel.common_eval_sdk.huitong.PushMessageReceiver;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.umeng.message.entity.UMessage;
import org.json.JSONObject;
import org.junit.Assume;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 24: message categories on the message tab, their records, and where a tapped record leads. */
public class MessageTest extends AppTest {
    public static MainActivity main(String phone, String password) throws Exception {
        signIn(phone, password);
        prefs().edit().putBoolean("enable_auction", true)
                .putBoolean("enable_after_loan", true).putBoolean("enable_message", true).putBoolean("enable_mine", true).commit();
        return start(MainActivity.class, new Intent(context(), MainActivity.class));
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTabListsCategoriesAndOpensRecordLinks() throws Exception {
        MainActivity main = main("13800000001", "123456");
        assertEquals(View.VISIBLE, main.getBinding().ivRedPoint.getVisibility());
        click(main.getBinding().flMessage);
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        assertEquals(3, groups.getAdapter().getItemCount());
        View auction = row(groups, 0);
        assertEquals("竞拍消息", text(auction, R.id.tv_title));
        assertEquals("2", text(auction, R.id.tv_tips));
        click(auction);
        MessageListActivity records = (MessageListActivity) follow(main);
        assertEquals(2, records.getBinding().recyclerView.getAdapter().getItemCount());
        View first = row(records.getBinding().recyclerView, 0);
        assertEquals("出价被超越", text(first, R.id.tv_title));
        click(first);
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(MineAuctionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void redPointFollowsUnreadRecords() throws Exception {
        MainActivity main = main("13800000003", "888888");
        assertEquals(View.VISIBLE, main.getBinding().ivRedPoint.getVisibility());
        click(main.getBinding().flMessage);
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        click(row(groups, 2));
        follow(main).finish();
        click(main.getBinding().flMessage);
        settle(1000);
        assertEquals(View.GONE, main.getBinding().ivRedPoint.getVisibility());
    }

    @Test
    public void recordWithoutLinkStaysPut() throws Exception {
        signIn("13800000002", "abc12345");
        MessageListActivity records = start(MessageListActivity.class, new Intent(context(), MessageListActivity.class)
                .putExtra("message_type", "order").putExtra("title", "订单消息"));
        assertEquals("订单消息", records.getBinding().titleBar.titleView.getText().toString());
        click(row(records.getBinding().recyclerView, 0));
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void pushNotificationRefreshesTheMessageTab() throws Exception {
        assumePushSdkLoads();
        MainActivity main = main("13800000001", "123456");
        click(main.getBinding().flMessage);
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        assertEquals("1", text(row(groups, 1), R.id.tv_tips));
        // the order records are read elsewhere (another device) before the push arrives
        readRecords("order");
        new PushMessageReceiver().dealWithNotificationMessage(context(), new UMessage(new JSONObject(PUSH)));
        settle(1000);
        assertEquals(View.GONE, row(groups, 1).findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void pushClickOpensItsLinkElseTheMainScreen() throws Exception {
        assumePushSdkLoads();
        PushClickHandler handler = new PushClickHandler();
        handler.dealWithCustomAction(context(), push("huitong://open/native/MineOrderActivity?index=2"));
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("index"));
        handler.dealWithCustomAction(context(), push("huitong://open/webv/https://example.com/notice?id=7"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/notice?id=7", web.getStringExtra("extra_url"));
        handler.dealWithCustomAction(context(), new UMessage(new JSONObject(PUSH)));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static final String PUSH = "{\"msg_id\":\"p1\",\"display_type\":\"notification\",\"body\":{\"title\":\"订单消息\",\"text\":\"您的订单有更新\",\"after_open\":\"go_custom\"}}";

    /** Umeng push 6.0.1's handler classes have no stack maps: they load only with remote bytecode verification off. */
    private static void assumePushSdkLoads() {
        try {
            Class.forName("com.umeng.message.UmengMessageHandler");
        } catch (VerifyError | ClassNotFoundException e) {
            Assume.assumeNoException("surefire argLine needs -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote", e);
        }
    }

    private static UMessage push(String link) throws Exception {
        JSONObject raw = new JSONObject(PUSH);
        raw.put("extra", new JSONObject().put("u", link));
        return new UMessage(raw);
    }

    private static void readRecords(String alias) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "api/app/v1/message/getMsgRecord").openConnection();
        c.setRequestProperty("accessToken", prefs().getString("access_token", ""));
        c.setDoOutput(true);
        c.getOutputStream().write(("business_key=" + alias).getBytes());
        c.getInputStream().readAllBytes();
    }
}
