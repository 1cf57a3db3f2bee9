/*
 * Covers the message tab and its record lists. main signs in, turns on the four tab flags and
 * starts the main screen. The tests open a category and check the unread count, the record titles
 * and where a tapped record leads. row forces a layout so that rows exist as views, and text reads
 * a TextView inside a row. Targets are read from the next started intent without launching them,
 * so only the intent's class and extras are checked. The red-point test shows that opening a
 * category, finishing it and tapping the tab again clears the unread marker.
 */
package com.ralrevel.ht_auction.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import org.junit.Test;

/** Job 24: message categories on the message tab, their records, and where a tapped record leads. */
public class MessageTest extends AppTest {
    /**
     * The four enable flags are committed before MainActivity starts, so each tab is present when
     * the screen builds its tabs.
     */
    public static MainActivity main(String phone, String password) throws Exception {
        signIn(phone, password);
        prefs().edit().putBoolean("enable_auction", true)
                .putBoolean("enable_after_loan", true).putBoolean("enable_message", true).putBoolean("enable_mine", true).commit();
        return start(MainActivity.class, new Intent(context(), MainActivity.class));
    }

    /**
     * A RecyclerView that was never measured has no view holders, so
     * findViewHolderForAdapterPosition returns null. Measuring and laying out at a fixed 720x1280
     * creates holders for the rows that fit. A position that falls outside that area still has no
     * holder, and the call then throws a NullPointerException.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTabListsCategoriesAndOpensRecordLinks() throws Exception {
        MainActivity main = main("13800000001", "123456");
        // This account starts with unread records, so the red point is visible before the tab is
        // opened.
        assertEquals(View.VISIBLE, main.getBinding().ivRedPoint.getVisibility());
        click(main.getBinding().flMessage);
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        assertEquals(3, groups.getAdapter().getItemCount());
        View auction = row(groups, 0);
        assertEquals("竞拍消息", text(auction, R.id.tv_title));
        // tv_tips holds the unread count for the category. Here "2" matches the two records the
        // category opens to below.
        assertEquals("2", text(auction, R.id.tv_tips));
        click(auction);
        MessageListActivity records = (MessageListActivity) follow(main);
        assertEquals(2, records.getBinding().recyclerView.getAdapter().getItemCount());
        View first = row(records.getBinding().recyclerView, 0);
        assertEquals("出价被超越", text(first, R.id.tv_title));
        click(first);
        // getNextStartedActivity only hands back the recorded intent. MineAuctionActivity never
        // runs, so only its class name is checked.
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(MineAuctionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void redPointFollowsUnreadRecords() throws Exception {
        MainActivity main = main("13800000003", "888888");
        assertEquals(View.VISIBLE, main.getBinding().ivRedPoint.getVisibility());
        click(main.getBinding().flMessage);
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        // Position 2 is the third category. Opening it and finishing its list, then tapping the
        // tab again and settling, is the sequence after which the red point is expected to be
        // GONE.
        click(row(groups, 2));
        follow(main).finish();
        click(main.getBinding().flMessage);
        settle(1000);
        assertEquals(View.GONE, main.getBinding().ivRedPoint.getVisibility());
    }

    @Test
    public void recordWithoutLinkStaysPut() throws Exception {
        signIn("13800000002", "abc12345");
        // message_type chooses which records load. The title extra is what the title bar shows, as
        // the next assert checks.
        MessageListActivity records = start(MessageListActivity.class, new Intent(context(), MessageListActivity.class)
                .putExtra("message_type", "order").putExtra("title", "订单消息"));
        assertEquals("订单消息", records.getBinding().titleBar.titleView.getText().toString());
        click(row(records.getBinding().recyclerView, 0));
        // A null next intent means the tap started nothing, because this order record carries no
        // link.
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void recordLinksOpenWebPagesAndPagesWithTheirParameters() throws Exception {
        signIn("13800000001", "123456");
        MessageListActivity system = start(MessageListActivity.class, new Intent(context(), MessageListActivity.class).putExtra("message_type", "system"));
        click(row(system.getBinding().recyclerView, 0));
        Intent web = shadowOf(system).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The system record's link opens WebViewActivity with the full URL, query string included,
        // in extra_url.
        assertEquals("http://127.0.0.1/rules?v=2", web.getStringExtra("extra_url"));
        MessageListActivity order = start(MessageListActivity.class, new Intent(context(), MessageListActivity.class).putExtra("message_type", "order"));
        click(row(order.getBinding().recyclerView, 0));
        Intent orders = shadowOf(order).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The order record opens MineOrderActivity with index passed as the string "1", not as an
        // int.
        assertEquals("1", orders.getStringExtra("index"));
    }
}
