/*
 * Exercises OrderDb and PhotoDb directly, without any screen. order inserts an order for a user
 * with a time taken from Constants.serverTime. ids strips the user prefix, so results read as L1,
 * L2 and so on. Together the cases pin down the statuses each select returns, the newest-first
 * order, the per-user filter, and how photo changes stamp their order and reset its upload status.
 */
package com.ralrevel.common_eval_sdk.packages.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.model.PhotoDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** The local order database (HTAuctionSDK.db) behind the local lists and the photo pages. */
public class EvalLocalDbTest extends EvalTest {
    @org.junit.Before
    public void ownUser() {
        Constants.userId = "db" + System.nanoTime(); // the database outlives a test: each test as its own user
    }

    private static void order(String id, String user, int status, String vin, long time) {
        OrderBean bean = new OrderBean();
        // Order ids carry the user prefix too, so the unique order_id never clashes with rows left
        // by earlier runs.
        bean.setOrder_id(user + id);
        bean.setOrder_no("PG" + id);
        bean.setUser_id(user);
        bean.setStatus(status);
        bean.setVin(vin);
        bean.setSeries_name("帕萨特");
        // The order's time comes from Constants.serverTime, so it is set just before add; the sort
        // order checked below follows these values.
        Constants.serverTime = time;
        // add returns a positive value when the row was inserted.
        assertEquals(true, OrderDb.add(bean) > 0);
    }

    private static List<String> ids(List<OrderBean> list) {
        return list.stream().map(o -> o.getOrder_id().substring(o.getUser_id().length())).collect(Collectors.toList());
    }

    @Test
    public void draftsListHoldsTheUsersEditableOrdersNewestFirstAndSearchQuotesItsText() {
        String me = Constants.userId;
        order("L1", me, -3, "LSVAM4187C2184632", 1000);
        order("L2", me, -2, "LFV2A21K5D3045678", 3000);
        order("L3", me, 1, "LGBH52E05HY123456", 2000);
        order("L4", me, 2, "WBA3B1C50FK123456", 4000);
        order("L5", "other" + me, -3, "LE4GF4HB5FL123456", 5000);
        // select(-3) takes this user's orders with status -3, -2 or 1, sorted by time 3000, 2000,
        // 1000, which gives L2, L3, L1. L4 (status 2) and L5 (another user) are left out.
        assertEquals(List.of("L2", "L3", "L1"), ids(OrderDb.select(-3)));
        assertEquals(List.of("L4"), ids(OrderDb.select(2)));
        assertEquals(List.of("L1"), ids(OrderDb.selectSearch(-3, "4187C")));
        // selectSearch(-3, ...) matches text inside the VIN, but it leaves out status 1 even
        // though select(-3) includes it.
        assertEquals(List.of(), ids(OrderDb.selectSearch(-3, "GBH52"))); // status 1 is not searched
        // A text holding quotes and an always-true condition must match no rows, so the search
        // text is taken literally.
        assertEquals(List.of(), ids(OrderDb.selectSearch(-3, "' or '1'='1")));
        OrderBean again = new OrderBean();
        again.setOrder_id(me + "L1");
        again.setUser_id(me);
        // Adding the same order_id again inserts nothing and returns zero or less.
        assertTrue(OrderDb.add(again) <= 0); // order_id is unique
    }

    @Test
    public void photosStampTheirOrderAndANewFileIsUploadedAgain() {
        order("P1", Constants.userId, -3, "LSVAM4187C2184632", 1000);
        order("P2", Constants.userId, -3, "LFV2A21K5D3045678", 2000);
        PhotoBean photo = new PhotoBean();
        photo.setOrder_id(Constants.userId + "P1");
        photo.setCategory_id("67");
        photo.setLocal_path("/a.jpg");
        // PhotoDb.add returns the new row id, which is kept as the photo's id for the later update
        // and delete.
        photo.setId(String.valueOf(PhotoDb.add(photo, 3000)));
        // The photo stamped P1 at 3000, so P1 now sorts ahead of P2 (2000) although P1 was created
        // at 1000.
        assertEquals(List.of("P1", "P2"), ids(OrderDb.select(-3)));
        photo.setStorage_path("auction/a.jpg");
        PhotoDb.updateStorage(photo, 3100);
        String p1 = Constants.userId + "P1";
        // Storing the upload path sets upload_status to 1.
        assertEquals(1, PhotoDb.select(p1, null).get(0).getUpload_status());
        photo.setLocal_path("/b.jpg");
        PhotoDb.updateLocalPath(photo, 3200);
        PhotoBean again = PhotoDb.select(p1, "67").get(0);
        // A new local file sets upload_status back to 0, so the photo is uploaded again.
        assertEquals(0, again.getUpload_status());
        assertEquals("/b.jpg", again.getLocal_path());
        // select also filters by category id, and no photo of category 68 exists.
        assertTrue(PhotoDb.select(p1, "68").isEmpty());
        PhotoDb.delete(photo.getId(), p1, 3300);
        assertEquals(0, PhotoDb.count(p1));
    }
}
