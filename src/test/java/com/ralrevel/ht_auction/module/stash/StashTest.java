package com.ralrevel.ht_auction.module.stash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.message.MessageTest;
import org.junit.Test;

/** Job 26: stash records, their tabs and search, and a record's detail with its handover. */
public class StashTest extends AppTest {
    private static RecyclerView shownList(StashListActivity activity) {
        return ((com.ralrevel.common_eval_sdk.stash.StashListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.getBinding().viewPager2.getCurrentItem())).getBinding().recyclerView;
    }

    @Test
    public void listSearchesAndOpensDetail() throws Exception {
        signIn("13800000001", "123456");
        StashListActivity list = start(StashListActivity.class, new Intent(context(), StashListActivity.class));
        settle(1000);
        assertEquals(4, shownList(list).getAdapter().getItemCount());
        list.getBinding().searchBar.etSearch.setText("沪A");
        list.getBinding().searchBar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        assertEquals(1, shownList(list).getAdapter().getItemCount());
        click(MessageTest.row(shownList(list), 0));
        StashDetailActivity detail = (StashDetailActivity) follow(list);
        assertEquals("入库单详情", detail.getBinding().title.titleView.getText().toString());
    }
}
