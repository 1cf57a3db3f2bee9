/*
 * Opens the asset search from a room's list and checks the search screen. An empty search finds
 * nothing, and a keyword search finds one asset. The delete icon shows only while there is text,
 * and the room notes open as a dialog rather than a web page. Results are read from the list
 * fragment tagged "asset_search_list".
 */
package com.ralrevel.ht_auction.module.auction.asset;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: searching the assets of a room from its list; the room notes there. */
public class AssetSearchTest extends AppTest {
    @Test
    public void searchFromTheRoomFindsMatchingAssets() throws Exception {
        AssetListActivity room = AssetListTest.openRoom(1, "http://127.0.0.1/notes/1");
        click(room.findViewById(R.id.tv_search));
        AssetSearchActivity search = (AssetSearchActivity) follow(room);
        // light status bar icons on the dark primary colour, as in the room
        assertEquals(0, search.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EditText input = search.findViewById(R.id.et_search);
        RecyclerView results = ((AssetListFragment) search.getSupportFragmentManager().findFragmentByTag("asset_search_list"))
                .getBinding().recyclerView;
        // Searching with an empty box returns no results rather than every asset.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(800);
        assertEquals(0, results.getAdapter().getItemCount());
        input.setText("凯美瑞");
        // The delete icon appears as soon as text is set, before any search runs.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_del).getVisibility());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(800);
        assertEquals(1, results.getAdapter().getItemCount());
        click(search.findViewById(R.id.iv_del));
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.iv_del).getVisibility());
        click(((com.ralrevel.ht_auction.ui.AuctionTipsView) search.findViewById(R.id.auction_tips_view)).binding.textView);
        // The notes URL is shown as the dialog's message text, not loaded in a web screen as in
        // the room.
        assertEquals("http://127.0.0.1/notes/1", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
