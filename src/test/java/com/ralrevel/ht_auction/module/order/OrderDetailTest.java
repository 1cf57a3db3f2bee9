/*
 * Walks OrderDetailActivity through the states of an order, reading the main action button tvOpt
 * after each step as the sign of the current state. open signs in as the order owner, while show
 * only starts the screen for an order id. pickPhoto feeds a generated JPEG through a list's add
 * slot, the action sheet and a faked album result. Each test starts from an order the test server
 * holds in a different state, and the third test signs in as a user who does not own the order it
 * opens.
 */
package com.ralrevel.ht_auction.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.binding.ActivityOrderDetailBinding;
import com.ralrevel.ht_auction.module.mine.AddressListActivity;
import com.ralrevel.ht_auction.module.mine.SignedInTest;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: an order's detail from payment with a proof photo, through pickup details, to receipt. */
public class OrderDetailTest extends SignedInTest {
    private OrderDetailActivity open(String id) throws Exception {
        signIn("13800000001", "123456");
        return show(id);
    }

    /**
     * Starts the detail screen for an order id passed under the auction_order_id extra, and
     * settles long enough for the detail request to be answered.
     */
    private static OrderDetailActivity show(String id) {
        OrderDetailActivity activity = start(OrderDetailActivity.class,
                new Intent(context(), OrderDetailActivity.class).putExtra("auction_order_id", id));
        settle(1000);
        return activity;
    }

    /** Picks a photo into a photo list: its add slot, the action sheet's album entry, the album picker. */
    private static void pickPhoto(OrderDetailActivity activity, RecyclerView list, String name) throws Exception {
        // Storage read is granted first, so the album entry goes straight to the picker instead of
        // a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // The add slot is the last item of a photo list, so its position is the item count minus
        // one.
        click(row(list, list.getAdapter().getItemCount() - 1));
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_content);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Only the sheet entry whose text matches the album label is clicked; other children
            // are skipped.
            if (items.getChildAt(i) instanceof TextView t && t.getText().toString().equals("从相册选图")) click(t);
        }
        File photo = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 JPEG is written so the screen can decode and upload it like any picked
            // photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // -1 is Activity.RESULT_OK, and the picked paths are returned as a string list under the
        // picker's result key.
        shadowOf(activity).receiveResult(picked, -1, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        settle(300);
    }

    @Test
    public void payNeedsAProofPhotoThenPickupDetailsThenConfirmReceipt() throws Exception {
        OrderDetailActivity activity = open("1101");
        ActivityOrderDetailBinding b = activity.getBinding();
        // Without a proof photo, pay is refused: the toast appears and the button keeps its pay
        // label.
        assertEquals("立即支付￥9.9万", b.tvOpt.getText().toString());
        click(b.tvOpt);
        settle(1000);
        assertEquals("请上传付款凭证", ShadowToast.getTextOfLatestToast());
        assertEquals("立即支付￥9.9万", b.tvOpt.getText().toString());
        pickPhoto(activity, b.rvProof, "proof.jpg");
        click(b.tvOpt);
        settle(1500);
        // Once paid, the order asks for its pickup details.
        assertEquals("完善订单信息", b.tvOpt.getText().toString());
        click(b.tvOpt);
        b.etName.setText("张三");
        b.etTel.setText("13800000001");
        b.etIdCard.setText("310101199001011234");
        // Two vehicle photos are added, and both must upload before the save can finish.
        pickPhoto(activity, b.rvPic, "car-1.jpg");
        pickPhoto(activity, b.rvPic, "car-2.jpg");
        click(b.tvTime);
        PopupWindow picker = shadowOf(activity.getApplication()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.tv_sure));
        // Confirming the date picker without moving it selects today, formatted as yyyy/MM/dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()), b.tvTime.getText().toString());
        b.tvOpt.performClick(); // 保存: both photos upload
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the uploads' loading dialog
        Thread.sleep(1500); // the uploads are answered on OkHttp's threads ...
        assertTrue(activity.pictureUrls.stream().noneMatch(url -> url.startsWith("http"))); // ... and change the list on the main thread
        settle(1500);
        assertEquals("确认收车", b.tvOpt.getText().toString());
        assertEquals("张三", b.etName.getText().toString());
        // After the save, each photo in the list is a URL returned by the server, not the local
        // file path.
        for (int i = 0; i < 2; i++) assertTrue(((String) ((BindingAdapter) b.rvPic.getAdapter()).getModel(i)).startsWith(server.baseUrl()));
        click(b.tvOpt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertEquals("联系客服", b.tvOpt.getText().toString());
    }

    @Test
    public void pickupDetailsTheServerRejectsKeepTheOrderInEditing() throws Exception {
        ActivityOrderDetailBinding b = open("1013").getBinding();
        assertEquals("完善订单信息", b.tvOpt.getText().toString());
        click(b.tvOpt);
        b.etName.setText("张三");
        // The server rejects a five-digit phone number, so its toast is shown and the button stays
        // on save, keeping the order in editing.
        b.etTel.setText("12345");
        click(b.tvOpt);
        settle(1000);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("保存", b.tvOpt.getText().toString());
    }

    @Test
    public void anotherUsersOrderClosesTheScreen() throws Exception {
        signIn("13800000002", "abc12345");
        OrderDetailActivity activity = show("1010");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // For an order the signed-in user does not own, the screen shows the error toast and
        // finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAddressPickedFromTheListIsConfirmedThenKeptOnTheOrder() throws Exception {
        OrderDetailActivity activity = open("1103");
        ActivityOrderDetailBinding b = activity.getBinding();
        click(b.tvOpt);
        assertEquals("添加收件地址", b.tvAddressName.getText().toString());
        click(b.clReceiveAddress);
        // The address row starts the address list for a result. The list is started with that same
        // intent, a row is chosen, and the list's result intent is handed back to the detail
        // screen.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressListActivity list = start(AddressListActivity.class, pick);
        click(row(list.getBinding().recyclerView, 0));
        shadowOf(activity).receiveResult(pick, -1, shadowOf(list).getResultIntent());
        settle(300);
        assertEquals("张三", b.tvAddressName.getText().toString());
        click(b.tvOpt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertEquals("完善订单信息", b.tvOpt.getText().toString());
        assertEquals("张三", b.tvAddressName.getText().toString());
        // After the save the address is kept, and the arrow that marks the row as pickable is
        // hidden.
        assertEquals(View.GONE, b.ivArrow.getVisibility());
    }

    @Test
    public void anOrderAwaitingReceiptCanStillSaveItsPickupDetails() throws Exception {
        ActivityOrderDetailBinding b = open("1010").getBinding();
        assertEquals("确认收车", b.tvOpt.getText().toString());
        // From awaiting receipt, the secondary action returns to editing, and the main action then
        // reads save.
        click(b.tvOtherOpt);
        assertEquals("保存", b.tvOpt.getText().toString());
        b.etName.setText("李四");
        click(b.tvOpt);
        settle(1500);
        assertEquals("确认收车", b.tvOpt.getText().toString());
        assertEquals("李四", b.etName.getText().toString());
        assertEquals(View.GONE, b.ivArrow.getVisibility());
    }
}
