package com.ralrevel.common_eval_sdk.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import org.junit.Test;

/** Job 4: the home tab lists the auction rooms and a tap opens the room. */
public class HomeTest extends AppTest {
    @Test
    public void roomsAreListedAndATapOpensTheRoom() throws Exception {
        signIn("13800000001", "123456");
        prefs().edit().putBoolean("enable_auction", true).putBoolean("enable_mine", true).commit();
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        settle(1000);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElseThrow();
        RecyclerView list = home.getBinding().recyclerView;
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(" 竞价  沪牌债权车专场", ((TextView) row.findViewById(R.id.tv_auction_name)).getText().toString());
        click(row);
        AssetListActivity room = (AssetListActivity) follow(main);
        assertEquals(1L, room.auctionId);
    }
}
