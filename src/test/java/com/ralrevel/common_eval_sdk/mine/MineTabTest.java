/*
 * Checks the mine tab for two signed-in users. openMine signs in, starts MainActivity, taps the
 * mine tab and returns the MineFragment binding. It keeps the activity in main so later checks can
 * read the activities it starts. The tests check the user's name and balance, which entries each
 * user's permissions show, the orders, manual and contact entries, the dial intent from a contact
 * row, and that an entry icon is drawn at its own size with visible pixels.
 */
package com.ralrevel.common_eval_sdk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.databinding.FragmentMineBinding;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.mine.SignedInTest;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Job 14: the mine tab, its entries by permission, and the contact dialog. */
public class MineTabTest extends SignedInTest {
    /**
     * Set by openMine and read by the checks on started activities.
     */
    private MainActivity main;

    private FragmentMineBinding openMine(String phone, String password) throws Exception {
        signIn(phone, password);
        main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        settle(1000);
        click(main.findViewById(R.id.tab_mine));
        // MineFragment is added under its class name as its tag, which is how it is found here.
        return ((MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName())).getBinding();
    }

    @Test
    public void mineTabShowsTheUserAndOpensOrdersManualAndContacts() throws Exception {
        FragmentMineBinding b = openMine("13800000001", "123456");
        assertEquals("张三", b.tvName.getText().toString());
        // The balance is shown with a 元 suffix.
        assertEquals("20000元", b.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, b.rlAddress.getVisibility());
        click(b.tvAuctionHas);
        assertEquals(MineOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(b.rlOpt);
        Intent manual = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), manual.getComponent().getClassName());
        // The manual entry opens the web view on a file URL served by the test server.
        assertEquals(server.baseUrl() + "minio/file/seed/manual.png", manual.getStringExtra("extra_url"));
        click(b.rlContact);
        // The contact dialog is a child fragment of MineFragment with the tag "ContactDialog".
        MineContactFragment dialog = (MineContactFragment) ((MineFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName())).getChildFragmentManager().findFragmentByTag("ContactDialog");
        RecyclerView list = dialog.getView().findViewById(R.id.rv_contact);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0));
        // Tapping a contact starts the dial through the application, so the intent is read there
        // as a tel: URI.
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-820-0000", dial.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void entryIconsDrawAtTheirOwnSize() throws Exception {
        FragmentMineBinding b = openMine("13800000001", "123456");
        assertTrue(b.tvAuctionStart.isShown());
        Drawable top = b.tvAuctionStart.getCompoundDrawables()[1];
        assertTrue(top.getIntrinsicWidth() > 0);
        // Bounds equal to the intrinsic size show the icon is neither scaled nor left with empty
        // bounds.
        assertEquals(top.getIntrinsicWidth(), top.getBounds().width());
        assertEquals(top.getIntrinsicHeight(), top.getBounds().height());
        // Draws the icon into a bitmap of its own size so one of its pixels can be read.
        Bitmap drawn = Bitmap.createBitmap(top.getIntrinsicWidth(), top.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(drawn));
        assertTrue(Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)) > 0); // shown, not tinted away
    }

    @Test
    public void afterLoanUserSeesNoMarginBidsOrAddresses() throws Exception {
        // This user hides the balance group, the button background and the address entry, but
        // keeps the contact entry.
        FragmentMineBinding b = openMine("13800000003", "888888");
        assertEquals("王五", b.tvName.getText().toString());
        assertEquals(View.GONE, b.groupPrice.getVisibility());
        assertEquals(View.GONE, b.vBtnBg.getVisibility());
        assertEquals(View.GONE, b.rlAddress.getVisibility());
        assertEquals(View.VISIBLE, b.rlContact.getVisibility());
    }
}
