package com.ralrevel.common_eval_sdk.packages.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkFormView;
import com.ralrevel.ht_auction.module.workshop.AuctionAfterActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 27, new order: the VIN keyboard with its lookup, licence scan, car and city select, the order created. */
public class EvalNewOrderTest extends EvalTest {
    /** The new-order screen as the home opens it, its agreement confirmed (asked once) and ticked. */
    static AuctionBaseInfoActivity open() throws Exception {
        Activity home = start(AuctionAfterActivity.class, new Intent(context(), AuctionAfterActivity.class));
        settle(1000);
        click(home.findViewById(R.id.bt_createorder));
        AuctionBaseInfoActivity page = (AuctionBaseInfoActivity) follow(home);
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) click(agreement.findViewById(R.id.tv_yes));
        if (!((CheckBox) page.findViewById(R.id.checkbox)).isChecked()) click(page.findViewById(R.id.checkbox));
        return page;
    }

    /** Taps the keys of {@code text} on the shown VIN keyboard. */
    static void type(Activity page, String text) throws Exception {
        KeyboardView view = page.findViewById(R.id.keyboard_view);
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) listener.invoke(view);
        for (char c : text.toCharArray()) {
            Keyboard.Key key = view.getKeyboard().getKeys().stream().filter(k -> k.codes[0] == c).findFirst().orElseThrow();
            keys.onPress(key.codes[0]);
            keys.onKey(key.codes[0], key.codes);
        }
        settle(1000);
    }

    static String text(Activity page, int id) {
        return ((CommonEvalSdkFormView) page.findViewById(id)).getText().toString();
    }

    /** Hands the result that {@code child} set back to {@code parent}, as the system does when it finishes. */
    static void handBack(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(800);
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void vinFromTheKeyboardFindsTheCarAndNextCreatesTheOrder() throws Exception {
        AuctionBaseInfoActivity page = open();
        ((CommonEvalSdkFormView) page.findViewById(R.id.form_vin)).getTextView().requestFocus();
        settle(500);
        type(page, "LSVAM4187C2184632");
        assertEquals("LSVAM4187C2184632", text(page, R.id.form_vin));
        assertEquals("帕萨特", text(page, R.id.form_car));
        click(page.findViewById(R.id.form_city));
        Activity cities = follow(page);
        assertEquals(SelectCityActivity.class, cities.getClass());
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        click(row(list, 2)); // 0 header, 1 letter B
        handBack(page, cities);
        assertEquals("北京市", text(page, R.id.form_city));
        click(page.findViewById(R.id.btn_next));
        settle(1000);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TakePicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((Object) (-3), OrderDb.selectOne(next.getStringExtra("order_id")).getStatus());
    }

    @Test
    public void carSelectReturnsTheChosenSeries() throws Exception {
        AuctionBaseInfoActivity page = open();
        click(page.findViewById(R.id.form_car));
        Activity cars = follow(page);
        assertEquals(SelectCarActivity.class, cars.getClass());
        click(row(cars.findViewById(R.id.recyclerBrand), 2)); // 0 hot brands, 1 letter A, 2 奥迪
        settle(800);
        click(row(cars.findViewById(R.id.recyclerSeries), 1)); // 0 maker 一汽奥迪, 1 A4L
        handBack(page, cars);
        assertEquals("A4L", text(page, R.id.form_car));
    }

    @Test
    public void licenceScanReadsTheVinFromTheUploadedPhoto() throws Exception {
        AuctionBaseInfoActivity page = open();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page.findViewById(R.id.vehicle_license));
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(VinScanActivity.class.getName(), scan.getComponent().getClassName());
        File photo = new File(context().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The scan screen (camera job) answers with the photo it took.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("vin_camera_path", photo.getPath()));
        settle(2500);
        assertEquals("LSVAM4187C2184632", text(page, R.id.form_vin));
        assertEquals("帕萨特", text(page, R.id.form_car));
    }
}
