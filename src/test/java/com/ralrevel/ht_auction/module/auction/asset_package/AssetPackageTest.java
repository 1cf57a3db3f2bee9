package com.ralrevel.ht_auction.module.auction.asset_package;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.home.data.AuctionRoom;
import org.junit.Test;

/** Job 11: a package room lists its packages; a package opens its detail, a vehicle in it opens its own detail. */
public class AssetPackageTest extends AppTest {
    @Test
    public void roomListsPackagesThenDetailThenVehicle() throws Exception {
        signIn("13800000001", "123456");
        AuctionRoom room = new AuctionRoom(3, 3, 1, "资产包专场", 2, null, null, 2, "资产包整包拍卖，不拆分。");
        AssetPackageListActivity list = start(AssetPackageListActivity.class, room.createRoomDetailIntent(context()));
        settle(1000);
        RecyclerView rv = list.findViewById(com.huitong.yunhuipai.R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        click(rv.getChildAt(0));
        AssetPackageDetailActivity detail = (AssetPackageDetailActivity) follow(list);
        settle(1000);
        assertEquals("上海地区轿车资产包（2辆）", detail.getBinding().tvAssetPackageName.getText().toString());
        RecyclerView vehicles = detail.getBinding().rvAssetPackageAsset;
        assertEquals(2, vehicles.getAdapter().getItemCount());
        click(vehicles.getChildAt(1));
        AssetPackageAssetDetailActivity vehicle = (AssetPackageAssetDetailActivity) follow(detail);
        settle(1000);
        assertEquals("本田 雅阁 2018款 260TURBO", vehicle.getBinding().tvModelName.getText().toString());
    }
}
