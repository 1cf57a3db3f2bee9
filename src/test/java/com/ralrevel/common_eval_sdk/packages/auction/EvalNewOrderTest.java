/*
 * Checks the new-order form: VIN entry through its on-screen keyboard, the VIN lookup that fills
 * in the car, the licence scan, the car and city pickers, and the checks made on next. Each case
 * opens the form with openNewOrder, drives it, and reads form fields back through text. Picker
 * screens answer through handBack, and the scan screen's answer is faked with receiveResult and a
 * JPEG made by jpeg.
 */
package com.ralrevel.common_eval_sdk.packages.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 27, new order: the VIN keyboard with its lookup, licence scan, car and city select, the order created. */
public class EvalNewOrderTest extends EvalTest {
    /** Taps the keys of {@code text} on the shown VIN keyboard. */
    static void type(Activity page, String text) throws Exception {
        KeyboardView view = page.findViewById(R.id.keyboard_view);
        // The keyboard's listener getter is not public, so it is reached by reflection with
        // setAccessible.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) listener.invoke(view);
        for (char c : text.toCharArray()) {
            // Each character is matched to the key whose first code equals its char value; a
            // character with no key makes orElseThrow fail the case with NoSuchElementException.
            Keyboard.Key key = view.getKeyboard().getKeys().stream().filter(k -> k.codes[0] == c).findFirst().orElseThrow();
            // onPress is called before onKey, the order in which KeyboardView reports a key tap.
            keys.onPress(key.codes[0]);
            keys.onKey(key.codes[0], key.codes);
        }
        // The wait lets the VIN lookup answer before callers read the car field.
        settle(1000);
    }

    static String text(Activity page, int id) {
        return form(page, id).getText().toString();
    }

    @Test
    public void vinFromTheKeyboardFindsTheCarAndNextCreatesTheOrder() throws Exception {
        AuctionBaseInfoActivity page = openNewOrder();
        // Focusing the VIN field brings up the keyboard view that type then finds by id.
        form(page, R.id.form_vin).getTextView().requestFocus();
        settle(500);
        type(page, "LSVAM4187C2184632");
        assertEquals("LSVAM4187C2184632", text(page, R.id.form_vin));
        // The car comes from the lookup of the typed VIN; the car picker was never opened.
        assertEquals("帕萨特", text(page, R.id.form_car));
        click(page.findViewById(R.id.form_city));
        Activity cities = follow(page);
        assertEquals(SelectCityActivity.class, cities.getClass());
        View beijing = row(cities.findViewById(R.id.recyclerView), 2); // 0 header, 1 letter B
        assertEquals(View.GONE, beijing.findViewById(R.id.textChar).getVisibility()); // a city row has no letter band
        click(beijing);
        handBack(page, cities);
        assertEquals("北京市", text(page, R.id.form_city));
        click(page.findViewById(R.id.btn_next));
        settle(1000);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TakePicActivity.class.getName(), next.getComponent().getClassName());
        // Next stores the order locally before the photo page opens. Its status is -3, the status
        // that OrderDb.select(-3) lists in EvalLocalDbTest.
        assertEquals((Object) (-3), OrderDb.selectOne(next.getStringExtra("order_id")).getStatus());
    }

    @Test
    public void carSelectReturnsTheChosenSeries() throws Exception {
        AuctionBaseInfoActivity page = openNewOrder();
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
        AuctionBaseInfoActivity page = openNewOrder();
        click(page.findViewById(R.id.vehicle_license));
        // The licence tap must start the scan screen for a result; the same intent is answered
        // below.
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(VinScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen (camera job) answers with the photo it took.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("vin_camera_path", jpeg("licence.jpg")));
        // This is the longest wait in the file: the returned photo is handled before the VIN and
        // the car are read from the form.
        settle(2500);
        assertEquals("LSVAM4187C2184632", text(page, R.id.form_vin));
        assertEquals("帕萨特", text(page, R.id.form_car));
    }

    @Test
    public void vinKeyboardRefusesQIOAndAnUnknownVinLeavesTheCarToBeChosen() throws Exception {
        AuctionBaseInfoActivity page = openNewOrder();
        form(page, R.id.form_vin).getTextView().requestFocus();
        settle(500);
        type(page, "LQSIVO");
        assertEquals("LSV", text(page, R.id.form_vin));
        click(page.findViewById(R.id.btn_next));
        // With only three characters, next stops at the length check before any car check.
        assertEquals("请输入17位VIN码", ShadowToast.getTextOfLatestToast());
        form(page, R.id.form_vin).setText("ZZZAM4187C2184632"); // no known maker
        settle(1000);
        // With an unknown maker the lookup leaves the car empty, so next now stops at the car
        // check.
        assertEquals("", text(page, R.id.form_car));
        click(page.findViewById(R.id.btn_next));
        assertEquals("请选择品牌车系", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started an activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
