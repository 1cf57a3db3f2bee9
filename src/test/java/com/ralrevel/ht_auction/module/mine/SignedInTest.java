/*
 * Gives the mine, order and margin tests a stored login with the auction and mine switches turned
 * on, plus a way to reach the laid-out rows of a RecyclerView.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrevel.ht_auction.AppTest;

/** Base of the mine-area tests: a user whose login is stored, as after a restart of the app. */
public abstract class SignedInTest extends AppTest {
    /** AppTest's stored login, with the tab switches LoginFlow stores for a user who may bid and use the mine tab. */
    protected static void signIn(String phone, String password) throws Exception {
        // Written with commit, so the switches are stored synchronously before AppTest.signIn and
        // any screen that reads them.
        prefs().edit().putBoolean("enable_auction", true).putBoolean("enable_mine", true).commit();
        AppTest.signIn(phone, password);
    }

    /** The laid-out row at a position of a list. */
    protected static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 720x1280 so that its view holders exist.
        // Without a layout pass, findViewHolderForAdapterPosition returns null for an unbound row
        // and the call throws a NullPointerException; rows beyond the first screenful still have
        // no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
