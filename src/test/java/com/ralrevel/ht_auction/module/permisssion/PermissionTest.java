/*
 * Covers the permission list screen and the Permission2 request flow. The list test finds rows by
 * title and reads their grant labels, pausing and resuming the activity after a grant so the
 * screen reads the state again. The prompt tests start a request, press a button on the
 * explanation dialog, and then give the PermissionFragment that Permission2 attaches a system
 * result keyed by its pendingRequest hash. The outcome is read from the callback flag, the latest
 * dialog and the next started intent: the callback, a settings hint, or nothing.
 */
package com.ralrevel.ht_auction.module.permisssion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.permission.Permission2;
import com.ralrevel.common_eval_sdk.permission.PermissionFragment;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.mine.SettingActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 22: the permissions screen (server list, grant state, links) and the runtime permission prompt. */
public class PermissionTest extends AppTest {
    /**
     * Searches only the rows currently attached to the list, so a title below the visible area
     * fails with the same AssertionError as a missing one.
     */
    private static View row(PermissionActivity activity, String title) {
        RecyclerView list = activity.getBinding().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * A row's tv_setting label shows its grant state and is also the control that opens system
     * settings.
     */
    private static String state(PermissionActivity activity, String title) {
        return ((TextView) row(activity, title).findViewById(R.id.tv_setting)).getText().toString();
    }

    @Test
    public void listShowsGrantStateAndLinks() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent(context(), SettingActivity.class));
        click(setting.getBinding().permissionView);
        PermissionActivity activity = (PermissionActivity) follow(setting);
        settle(1000);
        assertEquals("为了给您提供完整的服务，我们会在以下场景申请权限", activity.getBinding().textView.getText().toString());
        assertEquals("设置", state(activity, "相机权限"));
        // Camera and coarse location are granted, then pause and resume make the screen read the
        // grants again; afterwards the location row still reads as not allowed while camera reads
        // as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        new android.app.Instrumentation().callActivityOnPause(activity);
        new android.app.Instrumentation().callActivityOnResume(activity);
        settle(300);
        assertEquals("已允许", state(activity, "相机权限"));
        assertEquals("设置", state(activity, "位置权限"));
        assertEquals("已允许", state(activity, "通知权限"));
        // A row's description opens the web screen, and the grant label of a row that is not
        // allowed opens this app's system details page.
        click(row(activity, "相机权限").findViewById(R.id.tv_desc));
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(row(activity, "位置权限").findViewById(R.id.tv_setting));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + context().getPackageName(), settings.getData().toString());
    }

    /**
     * Uses the platform fragment manager, so the PermissionFragment is a framework fragment;
     * orElseThrow fails the test if the request never attached one.
     */
    private static PermissionFragment askedFragment(android.app.Activity activity) {
        return (PermissionFragment) activity.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionFragment).findFirst().orElseThrow();
    }

    @Test
    public void promptExplainsThenAsksTheSystem() {
        PermissionActivity activity = start(PermissionActivity.class, new Intent(context(), PermissionActivity.class));
        boolean[] granted = {false};
        // A one-element array lets the lambda record that the grant callback ran.
        Permission2.create(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).requestWith(() -> granted[0] = true);
        Dialog explain = ShadowDialog.getLatestDialog();
        String text = ((TextView) explain.findViewById(R.id.txt_content)).getText().toString();
        // The explanation names every requested permission before the system is asked.
        assertTrue(text.contains("相机权限") && text.contains("麦克风权限"));
        explain.findViewById(R.id.btn_confirm).performClick();
        settle(300);
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Confirming starts the platform request-permissions intent, carrying both names in the
        // order they were requested.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        PermissionFragment fragment = askedFragment(activity);
        // The request code passed is pendingRequest's hash, so the fragment takes this result as
        // the answer to its own pending request.
        fragment.onRequestPermissionsResult(fragment.pendingRequest.hashCode(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
    }

    @Test
    public void aRefusalThatMayBeAskedAgainBesideAGrantLeadsNotToTheSettings() {
        PermissionActivity activity = start(PermissionActivity.class, new Intent(context(), PermissionActivity.class));
        Permission2.create(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).requestWith(() -> { });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle(300);
        // Audio is marked as one that may be asked again, so a result with camera granted and
        // audio denied must not lead to the settings hint: the latest dialog has no
        // tv_hint_message.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        PermissionFragment fragment = askedFragment(activity);
        fragment.onRequestPermissionsResult(fragment.pendingRequest.hashCode(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_message));
    }

    @Test
    public void refusalLeadsToTheSettingsPage() {
        PermissionActivity activity = start(PermissionActivity.class, new Intent(context(), PermissionActivity.class));
        boolean[] granted = {false};
        Permission2.create(activity, Manifest.permission.CAMERA).requestWith(() -> granted[0] = true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle(300);
        PermissionFragment fragment = askedFragment(activity);
        // A refusal with no rationale leads to the hint dialog, and its message names the camera.
        fragment.onRequestPermissionsResult(fragment.pendingRequest.hashCode(), new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) settings.findViewById(R.id.tv_hint_message)).getText().toString().contains("相机"));
        settings.dismiss();
        // Asked again within 48 hours: straight to the settings hint, no new system request.
        Permission2.create(activity, Manifest.permission.CAMERA).requestWith(() -> granted[0] = true);
        // The second request shows a new dialog at once, and it carries the hint. Its settings
        // button opens this app's details page, and the grant callback never runs.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != settings && again.findViewById(R.id.tv_hint_message) != null);
        again.findViewById(R.id.tv_setting).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(granted[0]);
    }

    @Test
    public void declinedExplanationAsksTheSystemNothing() {
        PermissionActivity activity = start(PermissionActivity.class, new Intent(context(), PermissionActivity.class));
        boolean[] granted = {false};
        Permission2.create(activity, Manifest.permission.RECORD_AUDIO).requestWith(() -> granted[0] = true);
        // btn_cancle is the explanation dialog's decline button; declining starts no system
        // request and never runs the callback.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        settle(300);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(granted[0]);
    }
}
