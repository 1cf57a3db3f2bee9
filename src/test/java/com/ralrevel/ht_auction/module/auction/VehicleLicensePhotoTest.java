/*
 * Checks the certificate photo screen for seeded auction 1013. A buyer with a paid order reaches
 * it from the tip on the detail screen and sees one VIN row with two photos and a link that can be
 * copied. Another account sees the same tip, but tapping it starts nothing. Opened directly for
 * that account, the photo screen shows the error state and hides the link. Opened without an
 * auction id, it finishes at once.
 */
package com.ralrevel.ht_auction.module.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import org.junit.Test;

/** Job 12: a bought and paid vehicle's certificate photos, opened from its detail's tip, and their download link. */
public class VehicleLicensePhotoTest extends AppTest {
    @Test
    public void paidVehicleShowsItsCertificatePhotosAndCopiesTheLink() throws Exception {
        signIn("13800000001", "123456");
        // The detail screen receives auction_id as a String extra.
        AssetDetailActivity detail = start(AssetDetailActivity.class, new Intent(context(), AssetDetailActivity.class).putExtra("auction_id", "1013"));
        settle(800);
        click(detail.findViewById(R.id.auction_tips_view).findViewById(R.id.tv_action));
        // follow starts whatever activity the tip's action opened. The cast fails if it was any
        // other screen.
        VehicleLicensePhotoActivity photos = (VehicleLicensePhotoActivity) follow(detail);
        settle(800);
        RecyclerView list = photos.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // The VIN text includes a fixed label before the value, so the whole displayed string is
        // compared.
        assertEquals("VIN码：LBV5S3102KS123456", ((TextView) row.findViewById(R.id.tv_vin)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        click(photos.findViewById(R.id.tv_copy_link));
        ClipboardManager clip = context().getSystemService(ClipboardManager.class);
        // Only the end of the copied link is checked, because its start depends on the server's
        // base URL and port.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("seed/certificate-1013.png"));
    }

    @Test
    public void withoutOwnPaidOrderTheTipShowsButOpensNoPhotos() throws Exception {
        signIn("13800000002", "abc12345");
        AssetDetailActivity detail = start(AssetDetailActivity.class, new Intent(context(), AssetDetailActivity.class).putExtra("auction_id", "1013"));
        settle(800);
        View tip = detail.findViewById(R.id.auction_tips_view);
        assertEquals(View.VISIBLE, tip.getVisibility());
        click(tip.findViewById(R.id.tv_action));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void refusedCertificatesShowTheErrorStateAndNoLink() throws Exception {
        signIn("13800000002", "abc12345");
        // Here auction_id is a long, unlike the detail screen's String extra. Starting the screen
        // directly lets the server answer for an account with no paid order.
        VehicleLicensePhotoActivity photos = start(VehicleLicensePhotoActivity.class,
                new Intent(context(), VehicleLicensePhotoActivity.class).putExtra("auction_id", 1013L));
        settle(800);
        assertEquals(StateLayout.Status.ERROR, ((StateLayout) photos.findViewById(R.id.state_layout)).getStatus());
        assertEquals(View.GONE, photos.findViewById(R.id.tv_copy_link).getVisibility());
        // A second instance started with no auction_id extra must already be finishing after start
        // returns.
        assertTrue(start(VehicleLicensePhotoActivity.class, new Intent(context(), VehicleLicensePhotoActivity.class)).isFinishing());
    }
}
