/*
 * Gives every evaluation test a signed-in start and the shared UI steps that walk an order from
 * the home screen to the new-order form, then the photo page, then the video page. Each helper
 * drives views with click, settle and follow from the parent class, and later helpers build on the
 * screen an earlier one returned: photographed calls newOrder, which calls openNewOrder. Started
 * activities are tracked through Robolectric shadows. Answers from child screens are delivered
 * with receiveResult, and lastStarted drains the start queue so later checks see only new starts.
 * The signIn setup runs before any @Before method of a subclass.
 */
package com.ralrevel.common_eval_sdk.packages;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.privetor.customcamera.activity.CameraActivityTest;
import com.privetor.customcamera.activity.PictureCamera;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkFormView;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.workshop.AuctionAfterActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Base of the evaluation tests: signed in as the seed user with all permissions, the SDK started; shared steps. */
@Config(shadows = PictureCamera.class)
public abstract class EvalTest extends AppTest {
    @Before
    public void signIn() throws Exception {
        prefs().edit().putString("user_id", "u1").commit(); // stored with the user info at login
        signIn("13800000001", "123456");
        // Grants the camera, storage and audio permissions before any screen opens, so the capture
        // screens reached by the helpers below already hold them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** The new-order screen as the home opens it, its agreement confirmed (asked once) and ticked. */
    protected static AuctionBaseInfoActivity openNewOrder() throws Exception {
        Activity home = start(AuctionAfterActivity.class, new Intent(context(), AuctionAfterActivity.class));
        // Lets the home screen settle for 1000 ms before its create button is tapped.
        settle(1000);
        click(home.findViewById(R.id.bt_createorder));
        AuctionBaseInfoActivity page = (AuctionBaseInfoActivity) follow(home);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // ShadowDialog.getLatestDialog gives null when no dialog was shown, and an earlier dialog
        // may already be closed, so the agreement is tapped only while it is showing.
        if (agreement != null && agreement.isShowing()) click(agreement.findViewById(R.id.tv_yes));
        // A click toggles the box, so it is clicked only when unchecked; clicking a ticked box
        // would clear it.
        if (!((CheckBox) page.findViewById(R.id.checkbox)).isChecked()) click(page.findViewById(R.id.checkbox));
        return page;
    }

    /** A new order (VIN typed, car from its lookup, city from the location) on its photo page. */
    protected static TakePicActivity newOrder(String vin) throws Exception {
        AuctionBaseInfoActivity page = openNewOrder();
        form(page, R.id.form_vin).setText(vin);
        // The pause lets the VIN lookup fill in the car before next is pressed; EvalNewOrderTest
        // shows that next is refused while the car is empty.
        settle(1000);
        click(page.findViewById(R.id.btn_next));
        settle(800);
        return (TakePicActivity) follow(page);
    }

    /** The activity that {@code page} started last; earlier ones (like the camera's) are dropped. */
    protected static String lastStarted(Activity page) {
        Intent last = shadowOf(page).getNextStartedActivity(); // the most recent one
        // The empty loop pops every remaining started intent, so a later call on the same page
        // sees only activities started after this point; with none started, last is null and null
        // is returned.
        while (shadowOf(page).getNextStartedActivity() != null) { }
        return last == null ? null : last.getComponent().getClassName();
    }

    /** A new order with all its required photos, on its video page. */
    protected static TakeVideoActivity photographed(String vin) throws Exception {
        TakePicActivity pics = newOrder(vin);
        RecyclerView list = pics.findViewById(R.id.rv_photo);
        // Rows 1 and 5 are the slots whose groups hold the required photos; EvalTakePicTest checks
        // that next is refused until both are shot.
        shoot(pics, list, 1);
        shoot(pics, list, 5);
        click(pics.findViewById(R.id.tv_next));
        TakeVideoActivity video = (TakeVideoActivity) follow(pics);
        lastStarted(video); // drops the camera starts
        return video;
    }

    /** Taps record and answers as the capture screen does: a video at the file name it was given. */
    protected static void record(TakeVideoActivity page) throws Exception {
        click(page.findViewById(R.id.tv_take));
        // The record tap starts the capture screen for a result; the output path travels in its
        // intent extra, and the answer below carries the same extra key back.
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        String path = capture.getStringExtra("com.jmolsmobile.extraoutputfilename");
        // The directory is created first because Files.write does not create missing parents and
        // would throw NoSuchFileException.
        new File(path).getParentFile().mkdirs();
        // 4096 zero bytes stand in as the recording; EvalTakeVideoTest checks that the stored file
        // has exactly this length.
        Files.write(new File(path).toPath(), new byte[4096]);
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("com.jmolsmobile.extraoutputfilename", path));
        settle(500);
    }

    /** The server's answer to a GET of {@code path} as the signed-in user. */
    protected static String get(String path) throws Exception {
        // path is appended to the base URL unchanged, so callers pass it without a leading slash.
        java.net.URLConnection c = new java.net.URL(server.baseUrl() + path).openConnection();
        // The token saved at sign-in goes in the accessToken header; with no saved token the
        // header is an empty string.
        c.setRequestProperty("accessToken", prefs().getString("access_token", ""));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    protected static CommonEvalSdkFormView form(Activity page, int id) {
        return page.findViewById(id);
    }

    /** Hands the result that {@code child} set back to {@code parent}, as the system does when it finishes. */
    protected static void handBack(Activity parent, Activity child) {
        // The result is matched to the child's starting intent, so the child must have been
        // started for a result from parent; the 800 ms settle lets the parent handle it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(800);
    }

    /** The laid-out row of a list at an adapter position. */
    protected static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only for rows it has laid out, so the list is
        // measured 1080 px wide and laid out 6000 px tall to make the asked-for row exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 6000);
        // A position outside the laid-out height has no view holder, so this line would throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String jpeg(String name) throws IOException {
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank 320×200 bitmap as a JPEG at quality 90 into the cache directory,
            // replacing any file with the same name; callers use the returned path as a readable
            // photo.
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps a photo slot and shoots its group through the app's camera; the camera's result goes back to the page. */
    protected static void shoot(Activity page, RecyclerView list, int position) throws Exception {
        click(row(list, position));
        // The slot tap must start the camera for a result, or getNextStartedActivityForResult
        // returns null. CameraActivityTest.shootAll runs the camera on that intent and returns its
        // activity, and handBack passes that activity's result to the page.
        handBack(page, CameraActivityTest.shootAll(shadowOf(page).getNextStartedActivityForResult().intent));
    }
}
