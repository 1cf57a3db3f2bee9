/*
 * Checks the my-follows list against follow changes made on a detail screen. focusList starts a
 * fresh MineFocusActivity each time and returns its list. pull imitates a downward drag so the
 * same list reloads in place. The main test opens a followed package, unfollows it, pulls the list
 * down to show one item, follows again, and confirms that a newly opened list shows two. The other
 * tests check that a followed vehicle opens the vehicle detail, and that an account following
 * nothing shows the empty state.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 10: my follows list what I follow; unfollowing on a detail takes it off, following puts it back. */
public class FocusTest extends AppTest {
    private static RecyclerView focusList() {
        // A new activity on every call, so the second call in the first test counts rows from a
        // fresh load, not from the pulled list.
        MineFocusActivity focus = start(MineFocusActivity.class, new Intent(context(), MineFocusActivity.class));
        settle(800);
        return focus.findViewById(R.id.recycler_view);
    }

    /** A user's pull down on a list: the refresh header comes down and the list reloads. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Sends 20 move events from y 120 to y 880 in steps of 40, each timestamped t plus its y,
        // then lifts at y 900. That is a drag of about 800 px from the down point.
        for (int y = 120; y <= 900; y += 40) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        settle(1500);
    }

    @Test
    public void unfollowAndFollowChangeMyFollows() throws Exception {
        signIn("13800000001", "123456");
        RecyclerView list = focusList();
        assertEquals(2, list.getAdapter().getItemCount());
        // Assumes the list sits two levels under the PageRefreshLayout. The cast fails if that
        // nesting changes.
        PageRefreshLayout layout = (PageRefreshLayout) list.getParent().getParent();
        TextView footer = layout.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE);
        // Two items fill the only page, so the footer shows the library's "nothing more" string.
        assertEquals(context().getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing), footer.getText().toString());
        // Also requires that no log line mentions NoMoreData while the list loaded.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("NoMoreData")));
        // Child 1 is the package, opening AssetPackageDetailActivity. Child 0 is the vehicle used
        // by the second test.
        click(list.getChildAt(1));
        AssetPackageDetailActivity detail = (AssetPackageDetailActivity) follow((Activity) list.getContext());
        settle(800);
        TextView follow = detail.getBinding().auctionBottomBar.binding.textFirst;
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        // The label flips as soon as it is tapped.
        assertEquals("关注", follow.getText().toString());
        // Pulls the list that is still held from before the detail opened. The reload then drops
        // the unfollowed package.
        pull(layout);
        assertEquals(1, list.getAdapter().getItemCount());
        click(follow);
        assertEquals("已关注", follow.getText().toString());
        assertEquals(2, focusList().getAdapter().getItemCount());
    }

    @Test
    public void aFollowedVehicleOpensTheVehicleDetail() throws Exception {
        signIn("13800000001", "123456");
        RecyclerView list = focusList();
        click(list.getChildAt(0));
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), next.getComponent().getClassName());
        // The vehicle's id travels as the string extra auction_id.
        assertEquals("1001", next.getStringExtra("auction_id"));
    }

    @Test
    public void followingNothingShowsTheEmptyState() throws Exception {
        signIn("13800000003", "888888");
        RecyclerView list = focusList();
        assertEquals(0, list.getAdapter().getItemCount());
        // With zero items the page layout switches its state view to EMPTY.
        assertEquals(StateLayout.Status.EMPTY, ((PageRefreshLayout) list.getParent().getParent()).getStateLayout().getStatus());
    }
}
