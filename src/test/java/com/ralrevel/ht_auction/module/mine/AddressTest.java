/*
 * Covers delivery addresses: listing, adding through the city picker, editing, deleting, the empty
 * state and picking one for a caller. fromMineTab reaches the list from the mine tab and wraps it
 * in an ActivityController so that back can replay the return from the editor. add drives the
 * editor, including a drag on the province wheel, and checks the picker text before saving. Rows
 * are found by name through the adapter's models rather than by position, because where a new
 * address lands depends on the default flag.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.binding.LinearSwitchFormBinding;
import com.ralrevel.common_eval_sdk.mine.MineFragment;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18: delivery addresses from the mine tab (list, add with the city picker, edit, delete) and picking one. */
public class AddressTest extends SignedInTest {
    /**
     * Scans the adapter's models, not its views, so rows that are off screen count too. It returns
     * the first match, or -1 when the name is absent. A -1 passed to row finds no holder and fails
     * there.
     */
    private static int indexOf(RecyclerView list, String name) {
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getModelCount(); i++) if (((MineAddress) adapter.getModel(i)).getName().equals(name)) return i;
        return -1;
    }

    /** Back on the list after the editor closed: it stops and starts again, and reloads. */
    private static void back(ActivityController<AddressListActivity> list) {
        // The controller must be the one the list was built with. settle then lets the reload
        // finish before rows are counted.
        list.pause().stop().restart().resume();
        settle(1000);
    }

    private static AddressEditActivity editor(AddressListActivity list, View button) throws Exception {
        click(button);
        // The cast fails the test if the tap opened anything other than AddressEditActivity.
        return (AddressEditActivity) follow(list);
    }

    /** The names that the wheels of the city picker show on their middle rows. */
    private static String wheels(View picker) {
        StringBuilder names = new StringBuilder();
        for (int id : new int[]{R.id.id_province, R.id.id_city, R.id.id_district}) {
            ViewGroup wheel = picker.findViewById(id);
            // The middle child stands for a wheel's selected row. For example, a wheel with five
            // children is read at child 2, and the three names are joined with single spaces.
            names.append(names.length() > 0 ? " " : "").append(((TextView) wheel.getChildAt(wheel.getChildCount() / 2)).getText());
        }
        return names.toString();
    }

    /**
     * Adds an address through the editor: name, phone, street, region from the city picker (the province
     * wheel dragged on by the given rows), default switch.
     */
    private static void add(ActivityController<AddressListActivity> list, String name, boolean byDefault, int provinceRows) throws Exception {
        AddressEditActivity edit = editor(list.get(), list.get().getBinding().tvAdd);
        LinearSwitchFormBinding form = edit.getBinding();
        form.secondInput.setText(name);
        form.thirdInput.setText("13900000009");
        form.firstInput.setText("测试路1号");
        // Tapping the region label opens the picker as a popup window, which is read back as the
        // latest popup.
        click(form.firstLabel);
        View picker = shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("上海市 上海市 黄浦区", wheels(picker));
        if (provinceRows > 0) {
            View province = picker.findViewById(R.id.id_province);
            long now = android.os.SystemClock.uptimeMillis();
            float row = ((ViewGroup) province).getChildAt(0).getHeight();
            // Down lands provinceRows rows below the top, and move and up end at y 9. With one row
            // 50 px high, the finger goes from 60 to 9, 51 px upward, which moves the province
            // wheel one row on.
            province.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10 + provinceRows * row, 0));
            province.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 9, 0));
            province.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 9, 0));
            assertEquals("江苏省 南京市 玄武区", wheels(picker)); // city and district follow the province
        }
        click(picker.findViewById(R.id.tv_confirm));
        // With the default region untouched, the label collapses the repeated 上海市 into "上海市 黄浦区".
        if (provinceRows == 0) assertEquals("上海市 黄浦区", form.firstLabel.getText().toString());
        // The switch is tapped only for a default address, so it starts unchecked.
        if (byDefault) click(form.switchView);
        // The second label acts as save. The editor is expected to finish at once after it.
        click(form.secondLabel);
        assertTrue(edit.isFinishing());
        back(list);
    }

    /** The address list as the mine tab opens it (the main screen's start loaded the city list). */
    private static ActivityController<AddressListActivity> fromMineTab(String phone, String password) throws Exception {
        signIn(phone, password);
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        settle(1000);
        click(main.findViewById(R.id.tab_mine));
        click(((MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName())).getBinding().rlAddress);
        // Builds the list from the intent the main screen recorded, through a controller rather
        // than start, because back later needs the lifecycle controls.
        ActivityController<AddressListActivity> controller =
                Robolectric.buildActivity(AddressListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle(1000);
        return controller;
    }

    @Test
    public void addWithTheCityPickerThenEditThenDelete() throws Exception {
        ActivityController<AddressListActivity> controller = fromMineTab("13800000001", "123456");
        AddressListActivity list = controller.get();
        RecyclerView rows = list.getBinding().recyclerView;
        // Taken as a baseline because this account already has addresses. All later counts are
        // relative to it.
        int before = rows.getAdapter().getItemCount();

        add(controller, "李雷", false, 1);
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        // The new row is found by name, since its position depends on sorting.
        View added = row(rows, indexOf(rows, "李雷"));
        // The shown address joins the region chosen by the drag with the street typed in
        // firstInput.
        assertEquals("江苏省 南京市 玄武区 测试路1号", ((TextView) added.findViewById(R.id.tv_address)).getText().toString());

        AddressEditActivity edit = editor(list, added.findViewById(R.id.ll_edit));
        assertEquals("13900000009", edit.getBinding().thirdInput.getText().toString());
        edit.getBinding().secondInput.setText("韩梅梅");
        // Saving an existing address goes through the same label as adding, with the phone
        // prefilled from the row.
        click(edit.getBinding().secondLabel);
        back(controller);
        assertEquals(-1, indexOf(rows, "李雷"));

        // Deleting asks for confirmation first. The dialog's positive button carries the delete
        // out.
        click(row(rows, indexOf(rows, "韩梅梅")).findViewById(R.id.ll_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        // The row count drops right after the confirmation, before any reload. The back that
        // follows shows the server no longer returns the row.
        assertEquals(before, rows.getAdapter().getItemCount());
        back(controller);
        assertEquals(-1, indexOf(rows, "韩梅梅"));
    }

    @Test
    public void emptyListSaysSoThenANewDefaultAddressComesFirstAndTakesTheMark() throws Exception {
        ActivityController<AddressListActivity> controller = fromMineTab("13800000004", "666666");
        // Text shown while this account has no addresses.
        assertEquals("暂无收件地址", ((TextView) controller.get().findViewById(R.id.tv_message)).getText().toString());
        RecyclerView rows = controller.get().getBinding().recyclerView;
        add(controller, "甲", true, 0);
        add(controller, "乙", true, 0);
        // The second address added as default is listed first with the mark. The first one, also
        // added as default, loses it.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals("乙", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void pickingMarksTheGivenAddressReturnsTheTappedOneAndNoneOnceTheGivenIsDeleted() throws Exception {
        signIn("13800000001", "123456");
        MineAddress given = new MineAddress();
        given.setId("2");
        // Only the id is set. The list marks whichever row has id "2" as the current choice.
        AddressListActivity list = start(AddressListActivity.class, new Intent(context(), AddressListActivity.class).putExtra("address", given));
        settle(500);
        RecyclerView rows = list.getBinding().recyclerView;
        // The mark on row 1 and not row 0 shows the given id sits second in this account's list.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.group_select).getVisibility());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.group_select).getVisibility());
        click(row(rows, 0));
        assertTrue(list.isFinishing());
        // In pick mode a tap ends the activity with the tapped address, id "1", as the result.
        assertEquals("1", ((MineAddress) shadowOf(list).getResultIntent().getParcelableExtra("address")).getId());

        list = start(AddressListActivity.class, new Intent(context(), AddressListActivity.class).putExtra("address", given));
        rows = list.getBinding().recyclerView;
        // Deletes the given address itself. Leaving afterwards must then return no address, as
        // checked below.
        click(row(rows, 1).findViewById(R.id.ll_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        list.onBackPressed();
        assertNull(shadowOf(list).getResultIntent().getParcelableExtra("address"));
    }

    @Test
    public void addressWithABadPhoneIsRejectedAndTheEditorStays() throws Exception {
        signIn("13800000001", "123456");
        AddressEditActivity edit = start(AddressEditActivity.class, new Intent(context(), AddressEditActivity.class));
        edit.getBinding().secondInput.setText("李雷");
        // Seven digits, rejected by the editor's phone check before saving.
        edit.getBinding().thirdInput.setText("1390000");
        edit.getBinding().firstInput.setText("测试路1号");
        click(edit.getBinding().secondLabel);
        settle(500);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
