/*
 * Checks the home tab's auction-room list against the five rooms the test server seeds. main signs
 * in, turns on the auction and mine preferences and starts MainActivity; rooms finds
 * HomeFragment's RecyclerView. row lays the list out at a fixed size so view holders exist, and
 * text reads one view from a row. Taps are then followed into the room or package screens that get
 * started.
 */
package com.ralrevel.common_eval_sdk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageListActivity;
import org.junit.Test;

/** Job 4: the home tab lists the auction rooms and a tap opens the room. */
public class HomeTest extends AppTest {
    private static MainActivity main() throws Exception {
        signIn("13800000001", "123456");
        // Written before MainActivity starts, so the screen built at start sees them.
        prefs().edit().putBoolean("enable_auction", true).putBoolean("enable_mine", true).commit();
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        // Gives the room request time to finish and fill the list.
        settle(1000);
        return main;
    }

    private static RecyclerView rooms(MainActivity main) {
        // orElseThrow fails the test when no HomeFragment is attached.
        return ((HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElseThrow()).getBinding().recyclerView;
    }

    private static View row(RecyclerView list, int position) {
        // A 720x4000 measure and layout binds all five rows. Without it,
        // findViewHolderForAdapterPosition finds no holder for rows never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void roomsAreListedAndATapOpensTheRoom() throws Exception {
        MainActivity main = main();
        RecyclerView list = rooms(main);
        assertEquals(5, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals(" 竞价  沪牌债权车专场", text(row, R.id.tv_auction_name));
        click(row);
        // follow returns the activity started from main; the row at position 1 carries room id 1.
        AssetListActivity room = (AssetListActivity) follow(main);
        assertEquals(1L, room.auctionId);
    }

    @Test
    public void theListOpensAtItsFirstRoomWhileTheNextPageIsAskedFor() throws Exception {
        MainActivity main = main();
        RecyclerView list = rooms(main);
        // The PageRefreshLayout is the list's grandparent.
        PageRefreshLayout layout = (PageRefreshLayout) list.getParent().getParent();
        // An index of 3 shows the next page was already asked for, while the list itself still
        // sits at its top.
        assertEquals(3, layout.getIndex());
        assertFalse(list.canScrollVertically(-1));
        // Equal window y positions mean the list's top is flush with the refresh layout's top.
        int[] at = new int[2], top = new int[2];
        list.getLocationInWindow(at);
        layout.getLocationInWindow(top);
        assertEquals(top[1], at[1]);
    }

    @Test
    public void roomRowsTellStatusAndKindAndAPackageRoomOpensItsPackages() throws Exception {
        MainActivity main = main();
        RecyclerView list = rooms(main);
        // Row 0 is a package room, so a tap opens AssetPackageListActivity with room id 3 instead
        // of a room screen.
        View packages = row(list, 0);
        assertEquals("进行中", text(packages, R.id.tv_auction_status));
        assertEquals("2个", text(packages, R.id.tv_auction_count));
        assertEquals(" 暗拍  精品车暗拍专场", text(row(list, 2), R.id.tv_auction_name));
        assertEquals("即将开始", text(row(list, 3), R.id.tv_auction_status));
        View ended = row(list, 4);
        assertEquals("已结束", text(ended, R.id.tv_auction_status));
        // Rooms show their count with 个 or 辆 depending on the room.
        assertEquals("5辆", text(ended, R.id.tv_auction_count));
        click(packages);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AssetPackageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("extra_auction_room_id", -1));
    }
}
