/*
 * Drives the list of assets in one auction room: loading, filtering through popup option lists,
 * removing filters by tapping their tags, and opening the room notes. openRoom, assets and row are
 * shared with the other asset tests, which use them to reach a detail screen from a room. A filter
 * is chosen by tapping a filter header, then picking a row of the popup it opens. Each choice is
 * followed by a settle so the reloaded list can be counted.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a room's assets with filters and paging, and the room notes. */
public class AssetListTest extends AppTest {
    /**
     * The notes text may be null; callers that do not test the notes pass null.
     */
    static AssetListActivity openRoom(long roomId, String desc) throws Exception {
        signIn("13800000001", "123456");
        Intent intent = new Intent(context(), AssetListActivity.class)
                .putExtra("extra_auction_room_id", roomId).putExtra("extra_auction_desc", desc);
        AssetListActivity room = start(AssetListActivity.class, intent);
        settle(800);
        return room;
    }

    static RecyclerView assets(AssetListActivity room) {
        // Finds the list through the fragment tag "asset_list"; the cast fails if that tag holds
        // another fragment type.
        return ((AssetListFragment) room.getSupportFragmentManager().findFragmentByTag("asset_list")).getBinding().recyclerView;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView that was never measured and laid out has no view holders, and
        // findViewHolderForAdapterPosition would return null. An exact 720×1280 layout creates the
        // rows so the lookup on the next line can succeed. Positions beyond what fits in that area
        // still return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void roomListsItsAssetsFiltersThemAndOpensItsNotes() throws Exception {
        AssetListActivity room = openRoom(1, "http://127.0.0.1/notes/1");
        assertEquals(3, assets(room).getAdapter().getItemCount());
        click((View) room.getBinding().tvCarPlate.getParent());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.recycler_view);
        assertEquals(3, options.getAdapter().getItemCount());
        // Option 2 of the plate filter narrows the room from 3 assets to 1 and shows the tag bar.
        click(row(options, 2));
        settle(800);
        assertEquals(1, assets(room).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, room.getBinding().rvFilterTags.getVisibility());
        // Tapping the only tag removes that filter, so all 3 assets return and the empty tag bar
        // is hidden.
        click(row(room.getBinding().rvFilterTags, 0));
        settle(800);
        assertEquals(3, assets(room).getAdapter().getItemCount());
        assertEquals(View.GONE, room.getBinding().rvFilterTags.getVisibility());
        click(room.getBinding().auctionTipsView.binding.textView);
        Intent notes = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notes/1", notes.getStringExtra("extra_url"));
    }

    /**
     * The room argument is unused; the filter view alone locates the header, whose parent is the
     * clickable area.
     */
    private static void choose(AssetListActivity room, android.widget.TextView filter, int option) {
        click((View) filter.getParent());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(popup.getContentView().findViewById(R.id.recycler_view), option));
        settle(800);
    }

    private static String tags(AssetListActivity room) {
        // Joins tag texts with single spaces in model order and trims the trailing space, so two
        // tags read "a b".
        StringBuilder b = new StringBuilder();
        ((com.drake.brv.BindingAdapter) room.getBinding().rvFilterTags.getAdapter()).getModels()
                .forEach(t -> b.append(((AssetListActivity.Tag) t).getText()).append(' '));
        return b.toString().trim();
    }

    @Test
    public void filtersCombineInTheOrderChosenAndAllDropsOne() throws Exception {
        AssetListActivity room = openRoom(1, null);
        // Location option 1 then lease option 1 give two tags in that order and leave 1 asset.
        // Choosing location option 0 afterwards drops only the location tag, so the lease filter
        // alone leaves 2 assets.
        choose(room, room.getBinding().tvCarLocation, 1);
        choose(room, room.getBinding().tvLeaseMode, 1);
        assertEquals("上海市 直租", tags(room));
        assertEquals(1, assets(room).getAdapter().getItemCount());
        choose(room, room.getBinding().tvCarLocation, 0);
        assertEquals("直租", tags(room));
        assertEquals(2, assets(room).getAdapter().getItemCount());
    }
}
