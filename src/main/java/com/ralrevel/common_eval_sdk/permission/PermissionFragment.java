/*
 * Headless fragment that carries one system permission request. GrantedCallback sets
 * pendingRequest and adds the fragment, and onAttach asks the system using the request's hashCode
 * as the request code. onRequestPermissionsResult sorts the answers and reports to the owning
 * Builder, which it finds through the request's PermissionHolder marker, then removes the
 * fragment. It uses the platform android.app.Fragment, so both the add and the removal go through
 * the activity's getFragmentManager.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralrevel.common_eval_sdk.request.PermissionRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.core.app.ActivityCompat;

public final class PermissionFragment extends Fragment {
    /**
     * Must be set before attach and is cleared after a matching result, so one request is handled
     * once.
     */
    public PermissionRequest pendingRequest;

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        // 当 Fragment 执行 Attach 时会回调。
        if (pendingRequest != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions((String[]) pendingRequest.permissions, pendingRequest.hashCode());
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // A result with another request code is ignored, but the fragment still removes itself
        // below.
        if (pendingRequest != null &&
                pendingRequest.hashCode() == requestCode) {
            LinkedHashMap<String, Boolean> grantResultMap = new LinkedHashMap<>();
            // Assumes permissions and grantResults have equal length; if the system cancels and
            // sends empty arrays, the loop does nothing and the request counts as not granted.
            for (int i = 0, size = permissions.length; i < size; i++) {
                grantResultMap.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            PermissionHolder item = (PermissionHolder) pendingRequest.marker;
            // Granted only when at least one answer came back and none is false. Example: {CAMERA:
            // true, RECORD_AUDIO: false} is not granted and gives deniedPermissions =
            // [RECORD_AUDIO].
            boolean granted = !grantResultMap.isEmpty() && !grantResultMap.containsValue(false);
            if (!granted) {
                ArrayList<String> deniedPermissions = new ArrayList<>();
                boolean showSettingDialog = false;
                for (Map.Entry<String, Boolean> entry : grantResultMap.entrySet()) {
                    if (!entry.getValue()) {
                        deniedPermissions.add(entry.getKey());
                    }

                    // One permission that no longer shows a rationale is enough to route to
                    // settings. Only denied entries are checked.
                    if (!showSettingDialog && !entry.getValue()) {
                        Activity activity = item.builder.activity;
                        // 不再显示申请理由时视为被永久拒绝，需引导去设置页
                        showSettingDialog = !(Build.VERSION.SDK_INT >= 23
                                ? ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())
                                : false);
                    }
                }
                // The callback hears the denied list before any dialog appears.
                if (item.builder.callback != null) {
                    item.builder.callback.notifyChanged(deniedPermissions);
                }

                // A permanent denial opens the settings dialog, whose close icon later calls
                // notifyDenied; otherwise notifyDenied runs now.
                if (showSettingDialog) {
                    item.builder.showSettingsDialog(deniedPermissions);
                } else if (!deniedPermissions.isEmpty()) {
                    Permission2.notifyDenied(deniedPermissions);
                }
            }
            // Success is signalled by release, the same call request makes when nothing needed
            // asking.
            if (granted) {
                if (item.builder.callback != null) {
                    item.builder.callback.release();
                }
            }

            pendingRequest = null;
        }

        // Runs for every result, matching or not. commitAllowingStateLoss keeps the removal from
        // throwing when the activity state is already saved.
        getActivity().getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
