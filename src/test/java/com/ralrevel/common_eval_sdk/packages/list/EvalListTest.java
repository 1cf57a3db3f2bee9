/*
 * Drives the server-backed order lists reached from the home screen's counters, and the local
 * drafts list. fromHome opens a list by the id of its home counter. rows and row read the list's
 * RecyclerView, and pick works the appointment's date popup with raw touch events. Server state is
 * checked afterwards through get, and local state through OrderDb.
 */
package com.ralrevel.common_eval_sdk.packages.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.component.SDKWebActivity;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity;
import com.ralrevel.common_eval_sdk.wheel.CustomMaxDateWheelDatePicker;
import com.ralrevel.ht_auction.module.workshop.AuctionAfterActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 27: the server lists (to collect, evaluated with its report), the appointment, and the local drafts list. */
public class EvalListTest extends EvalTest {
    /**
     * counter is the id of a home-screen entry such as rl_prepare, rl_evaluated or rl_editing. The
     * 1000 ms and 800 ms waits let the home screen and then the list load their data.
     */
    private static Activity fromHome(int counter) throws Exception {
        Activity home = start(AuctionAfterActivity.class, new Intent(context(), AuctionAfterActivity.class));
        settle(1000);
        click(home.findViewById(counter));
        Activity list = follow(home);
        settle(800);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_view);
    }

    @Test
    public void toCollectListSearchesAndOpensAnOrderForCollection() throws Exception {
        Activity list = fromHome(R.id.rl_prepare);
        // The list starts with two orders.
        assertEquals(2, rows(list).getAdapter().getItemCount());
        EditText search = list.findViewById(R.id.et_search);
        search.setText("凯美瑞");
        // The search is fired through the keyboard's search action and narrows the two rows to
        // one.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(800);
        assertEquals(1, rows(list).getAdapter().getItemCount());
        click(row(rows(list), 0));
        Activity base = follow(list);
        assertEquals(AuctionBaseInfoActivity.class, base.getClass());
        // The chosen order reaches the base-info screen as its order_id extra.
        assertEquals("E102", base.getIntent().getStringExtra("order_id"));
    }

    /** Opens the date popup of {@code field}, drags its year wheel {@code years} items on and confirms. */
    private static String pick(Activity page, int field, int years) {
        click(page.findViewById(field));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = ((CustomMaxDateWheelDatePicker) popup.findViewById(R.id.wheel_date_picker)).getYearPicker();
        // The drag starts at y=200 and each move goes 75 px further up. For years=2 it moves to
        // y=125, then y=50, and lifts at 50. For years=0 there is no move, and the finger lifts
        // where it went down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int i = 0; i < years; i++) wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 200 - 75 * (i + 1), 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200 - 75 * years, 0));
        click(popup.findViewById(R.id.tv_sure));
        // Returns the text the field shows after confirming, so callers can compare it with server
        // data.
        return ((TextView) page.findViewById(field)).getText().toString();
    }

    @Test
    public void appointmentChecksItsDatesThenBooksTheVisit() throws Exception {
        Activity list = fromHome(R.id.rl_prepare);
        click(row(rows(list), 0).findViewById(R.id.tv_subscribe));
        Activity visit = follow(list);
        assertEquals("赵六", ((TextView) visit.findViewById(R.id.tv_name)).getText().toString());
        pick(visit, R.id.tv_date, 1); // next year
        pick(visit, R.id.tv_date_end, 0); // now
        click(visit.findViewById(R.id.tv_submit));
        // The first try puts the end before the start (start one year on, end left at now), so
        // submit is refused with this toast.
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        // Two years on puts the end after the one-year start, which submit accepts.
        String end = pick(visit, R.id.tv_date_end, 2);
        click(visit.findViewById(R.id.tv_submit));
        settle(800);
        assertTrue(visit.isFinishing());
        // The booked end date must appear in the server's order info for E101.
        assertTrue(get("api/app/v1/loan/getToBeCollectEvalOrderInfo?eval_id=E101").contains(end));
    }

    @Test
    public void evaluatedOrderOpensItsReport() throws Exception {
        Activity list = fromHome(R.id.rl_evaluated);
        click(row(rows(list), 0));
        Activity report = follow(list);
        assertEquals(SDKWebActivity.class, report.getClass());
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
        // The report loads a URL on the test server; only its base and its file name are checked.
        assertTrue(url.startsWith(server.baseUrl()) && url.endsWith("seed/report-E104.png"));
        assertEquals("定价完成", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void draftsListFindsReopensAndDeletesADraft() throws Exception {
        // A new draft is made first, so the drafts list has a known newest row.
        String orderId = newOrder("LHGCR2650E8012345").getIntent().getStringExtra("order_id");
        Activity list = fromHome(R.id.rl_editing);
        int drafts = rows(list).getAdapter().getItemCount();
        click(list.findViewById(R.id.ib_right));
        Activity search = follow(list);
        ((EditText) search.findViewById(R.id.edit_search)).setText("2650E8012");
        // The search is never fired through a keyboard action, so the 1500 ms settle lets it react
        // to the typed text.
        settle(1500);
        assertEquals(1, rows(search).getAdapter().getItemCount());
        // Row 0 of the drafts list is opened, not a row of the search screen; it is the draft just
        // made, since the list is newest first.
        click(row(rows(list), 0).findViewById(R.id.layout_item)); // newest first
        Activity base = follow(list);
        assertEquals("LHGCR2650E8012345", form(base, R.id.form_vin).getText().toString());
        assertEquals("雅阁", form(base, R.id.form_car).getText().toString());
        // Delete asks first; the row leaves OrderDb and the list only after the confirm is tapped.
        click(row(rows(list), 0).findViewById(R.id.button_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_yes));
        assertNull(OrderDb.selectOne(orderId));
        assertEquals(drafts - 1, rows(list).getAdapter().getItemCount());
    }
}
