/*
 * Opens a vehicle's detail screen whose photo list holds three photos, and checks the preview
 * screen it leads to. carPhotos signs in and returns that list for the tests to click or
 * long-press, and the preview is reached through the intent the detail screen starts.
 */
package com.ralrevel.ht_auction.module.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: a vehicle's photo opens the preview at that photo; a long press saves it to the album. */
public class ImagePreviewTest extends AppTest {
    private static RecyclerView carPhotos() throws Exception {
        signIn("13800000001", "123456");
        AssetPackageAssetDetailActivity detail = start(AssetPackageAssetDetailActivity.class,
                new Intent(context(), AssetPackageAssetDetailActivity.class).putExtra("vehicle_id", "107").putExtra("auction_id", "1006"));
        settle(800);
        return detail.getBinding().rvCarPic;
    }

    @Test
    public void photoOpensPreviewAtThatPhoto() throws Exception {
        RecyclerView photos = carPhotos();
        // Clicking the second photo must open the preview with all three photos, with the pager at
        // index 1.
        click(photos.getChildAt(1));
        ImagePreviewActivity preview = (ImagePreviewActivity) follow((android.app.Activity) photos.getContext());
        assertEquals(3, preview.getBinding().viewPager2.getAdapter().getItemCount());
        assertEquals(1, preview.getBinding().viewPager2.getCurrentItem());
    }

    @Test
    public void withoutImagesThePreviewCloses() {
        // Started with no images in its intent, the preview finishes at once.
        assertTrue(start(ImagePreviewActivity.class, new Intent(context(), ImagePreviewActivity.class)).isFinishing());
    }

    @Test
    public void longPressSavesThePhotoToTheAlbum() throws Exception {
        // A long press asks for confirmation. After the positive button, the save must insert into
        // the external images store and show the success toast.
        carPhotos().getChildAt(0).performLongClick();
        settle(300);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(context().getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
