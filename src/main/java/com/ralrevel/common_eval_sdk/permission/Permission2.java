/*
 * Runs a runtime-permission request in stages. Builder.request drops the permissions already
 * granted, then shows either a go-to-settings dialog or an explanation dialog whose buttons feed a
 * GrantedCallback. Agreeing adds a PermissionFragment that asks the system, and its result reaches
 * the same Builder through the PermissionHolder stored on requestHolder. The WeakRefHolder
 * callback hears about denials through notifyChanged and about success through release. Timestamps
 * per permission in shared preferences decide which of the two dialogs appears.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.request.PermissionRequest;
import com.ralrevel.common_eval_sdk.startup.StartupHelper;
import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;
import com.gengqiquan.permission.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class Permission2 {
    /**
     * Reached on the denial paths: a false from the explanation dialog, a non-permanent denial in
     * PermissionFragment, and the settings dialog's close icon.
     */
    public static void notifyDenied(List<String> permissions) {

        StartupHelper.describePermissions(permissions);

        String[] deniedPermissions = new String[permissions.size()];
        int i = 0;
        for (String it : permissions) {
            deniedPermissions[i++] = it;
        }
    }

    /**
     * Holds the state of one request: the activity, the requested permissions, the result
     * callback, the PermissionRequest handed to the fragment, and the last settings dialog so a
     * new one can replace it.
     */
    public static final class Builder {
        public Activity activity;
        public String[] permissions;
        public WeakRefHolder callback;
        public PermissionRequest requestHolder;
        public Dialog settingsDialog;

        public Builder(Activity activity, String[] permissions) {
            // A null array fails at once. An empty array passes, yields no denied permissions, and
            // request then just calls release on the callback.
            if (permissions == null) {
                throw new RuntimeException("permission can not be null");
            }
            this.activity = activity;
            this.permissions = permissions;
            // Built from the full array, so the fragment later asks for every requested
            // permission, including ones already granted.
            this.requestHolder = new PermissionRequest(permissions);
        }

        public final void requestWith(PermissionAction r) {
            request(new WeakRefHolder(r, null));
        }

        /**
         * The callback must be non-null, because the pre-M branch calls release on it without a
         * check.
         */
        public final void request(WeakRefHolder callback) {
            this.callback = callback;
            // Before API 23 permissions are granted at install, so success is reported at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                callback.release();
                return;
            }
            List<String> deniedPermissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 23) {
                for (String permissionItem : this.permissions) {
                    // -1 is PackageManager.PERMISSION_DENIED; only those permissions enter
                    // deniedPermissions.
                    if (ContextCompat.checkSelfPermission(this.activity, permissionItem) == -1) {
                        deniedPermissions.add(permissionItem);
                    }
                }
            }
            if (deniedPermissions.size() > 0) {
                // 距上次申请不足48小时的权限不再直接申请，改为引导去设置页
                long currentTimeMillis = System.currentTimeMillis();
                // needGoSetting turns true as soon as any requested permission, granted ones
                // included, was last stamped more than 48 hours ago. A permission never stamped
                // also counts, because a missing stamp reads as 0.
                boolean needGoSetting = false;
                for (String aPermission : this.permissions) {
                    long sp = 0L;
                    if (activity != null) {
                        sp = PrefsUtil.getSharedPrefs(activity).getLong(aPermission + "_RequestTime", 0);
                    }
                    long diffrenceTime = currentTimeMillis - sp;
                    // 48 h is 172,800,000 ms, which fits in an int before widening to long.
                    // Example: a stamp 50 h old gives 180,000,000, which is greater, so the loop
                    // stops with true.
                    long diff = 48 * 60 * 60 * 1000;
                    if (diffrenceTime > diff) {
                        needGoSetting = true;
                        break;
                    }
                }
                // When every permission was stamped within the last 48 hours, the settings dialog
                // is shown instead of asking again, and the callback hears the denied list at
                // once.
                if (!needGoSetting) {
                    showSettingsDialog(deniedPermissions);
                    if (this.callback != null) {
                        this.callback.notifyChanged(deniedPermissions);
                    }
                } else {
                    // All requested permissions are stamped now, before asking, which starts a new
                    // 48-hour window for each of them.
                    for (String aPermission : this.permissions) {
                        if (activity != null) {
                            PrefsUtil.getSharedPrefs(activity).edit().putLong(aPermission + "_RequestTime", System.currentTimeMillis()).commit();
                        }
                    }

                    if (!TextUtils.isEmpty("")
                            && activity != null
                            && PrefsUtil.getSharedPrefs(activity).getBoolean("", false)) {
                        if (this.callback != null) {
                            this.callback.notifyChanged(deniedPermissions);
                        }
                    } else {
                        // The same func serves both dialog buttons, and it is invoked directly
                        // when there is nothing to explain.
                        GrantedCallback func = new GrantedCallback(this, callback, deniedPermissions);
                        Activity owner = this.activity;
                        String[] permissions = this.permissions;

                        ArrayList infoList = new ArrayList();
                        int permissionCount = permissions.length;

                        int grantCount;
                        // Builds the explanation lines: one per distinct name, only for
                        // permissions that have an entry in permissionInfoMap and are not yet
                        // granted. Example: read and write external storage, both denied, give a
                        // single storage line.
                        for (grantCount = 0; grantCount < permissionCount; ++grantCount) {
                            String permission = permissions[grantCount];
                            PermissionConfig.PermissionInfo permissionInfo = PermissionConfig.permissionInfoMap.get(permission);
                            String permissionName = permissionInfo == null ? null : permissionInfo.name;
                            boolean hasShow = false;
                            if (permissionName != null) {
                                // 同名权限只展示一次
                                Iterator itI = infoList.iterator();
                                Object shownInfo;
                                // Linear search for an entry already listed with the same name;
                                // shownInfo ends as null when none matches.
                                do {
                                    if (!itI.hasNext()) {
                                        shownInfo = null;
                                        break;
                                    }

                                    shownInfo = itI.next();
                                } while (!Intrinsics.areEqual(((PermissionConfig.PermissionInfo) shownInfo).name, permissionName));

                                if ((PermissionConfig.PermissionInfo) shownInfo != null) {
                                    hasShow = true;
                                }
                            }

                            // 0 is PackageManager.PERMISSION_GRANTED; granted permissions are left
                            // out of the dialog.
                            boolean hasPeconfig = ContextCompat.checkSelfPermission(owner, permission) == 0;
                            if (!hasShow && permissionInfo != null) {
                                if (!hasPeconfig) {
                                    infoList.add(permissionInfo);
                                }
                            }
                        }

                        // With nothing to explain, because every permission left is either
                        // unmapped or granted, the dialog is skipped. func gets false, which takes
                        // the denial path without asking the system.
                        if (infoList.isEmpty()) {
                            func.invoke(false);
                        } else {
                            LayoutInflater layoutInflater = LayoutInflater.from(owner);
                            View view = layoutInflater.inflate(R.layout.dilog_permission_view, (ViewGroup) null);
                            // Kind 1 makes the dialog ignore taps outside it, so the user has to
                            // choose a button.
                            Dialog dialogHolder = showCenteredDialog(owner, view, 1);

                            TextView tvTitle = (TextView) view.findViewById(R.id.txt_title);
                            TextView tvContent = (TextView) view.findViewById(R.id.txt_content);

                            tvTitle.setText(PermissionConfig.tipTitle);

                            StringBuilder permissionContentBuilder = new StringBuilder();
                            Iterator it = infoList.iterator();
                            while (it.hasNext()) {
                                PermissionConfig.PermissionInfo permissionInfo = (PermissionConfig.PermissionInfo) it.next();
                                // Each line is the bold name, a full-width colon, the description
                                // and an HTML break, rendered by Html.fromHtml below.
                                permissionContentBuilder.append(Lookups.newStringBuilder("<b>").append(permissionInfo.name).append("</b>").toString());
                                permissionContentBuilder.append("：");
                                permissionContentBuilder.append(permissionInfo.description);
                                permissionContentBuilder.append("<br>");
                            }
                            permissionContentBuilder.deleteCharAt(permissionContentBuilder.length() - 1);
                            if (tvContent != null) {
                                tvContent.setText(Html.fromHtml(permissionContentBuilder.toString()));
                            }

                            TextView leftTextView = (TextView) view.findViewById(R.id.btn_cancle);
                            leftTextView.setBackgroundResource(PermissionConfig.cancelStyle.background);
                            leftTextView.setText(PermissionConfig.cancelStyle.text);
                            leftTextView.setTextColor(PermissionConfig.cancelStyle.textColor);
                            // Cancel sends false through func; the confirm button below sends
                            // true.
                            leftTextView.setOnClickListener(new NegativeClickListener(func, dialogHolder, owner, permissions));

                            TextView rightTextView = (TextView) view.findViewById(R.id.btn_confirm);
                            rightTextView.setBackgroundResource(PermissionConfig.confirmStyle.background);
                            rightTextView.setText(PermissionConfig.confirmStyle.text);
                            rightTextView.setTextColor(PermissionConfig.confirmStyle.textColor);
                            rightTextView.setOnClickListener(new PositiveClickListener(func, dialogHolder, owner, permissions));
                        }
                    }
                }
            } else {
                if (this.callback != null) {
                    this.callback.release();
                }
            }
        }

        /**
         * Replaces any settings dialog still showing with a new one naming the denied permissions.
         * Its close icon reports the denial to the callback and notifyDenied, while its settings
         * button only opens system settings. Kind 2 lets a tap outside dismiss it without running
         * closeAction.
         */
        public final void showSettingsDialog(List<String> deniedPermissions) {
            if (this.settingsDialog != null && this.settingsDialog.isShowing()) {
                this.settingsDialog.dismiss();
            }

            SpannableStringBuilder tipsMsg = new SpannableStringBuilder("");
            tipsMsg.append("请前往手机的“设置-应用信息-权限”去开启");
            tipsMsg.append(StartupHelper.describePermissions(deniedPermissions));
            tipsMsg.append("权限，否则您将无法使用该功能。");
            Activity context = this.activity;
            String message = tipsMsg.toString();
            Function0 closeAction = (Function0) (new Function0() {
                @Override
                public Object invoke() {
                    if (Builder.this.callback != null) {
                        Builder.this.callback.notifyChanged(deniedPermissions);
                    }
                    Permission2.notifyDenied(deniedPermissions);
                    return null;
                }
            });

            View view = LayoutInflater.from(context).inflate(R.layout.new_permission_dialog_layout, (ViewGroup) null);
            Dialog dialogHolder = showCenteredDialog(context, view, 2);
            TextView textMsg = (TextView) view.findViewById(R.id.tv_hint_message);
            textMsg.setText(message);
            ((TextView) view.findViewById(R.id.tv_setting)).setOnClickListener(new OpenSettingsClickListener(dialogHolder, context));
            ((ImageView) view.findViewById(R.id.iv_close_dialog)).setOnClickListener(new CloseClickListener(dialogHolder, closeAction));
            // Kept so the next call can dismiss it first.
            settingsDialog = dialogHolder;
        }
    }

    /**
     * Shows [view] as a dialog in the middle of the screen, 80 % of its width; kind 1 (explanation)
     * can't be dismissed by a tap outside, kind 2 (settings) can.
     */
    static Dialog showCenteredDialog(Activity activity, View view, int kind) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(kind != 1);
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Example: a 1080 px wide screen gives an 864 px wide dialog, and the cast drops any
            // fraction.
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Varargs lets callers pass one or many permission names, as in create(activity,
     * perms).requestWith(action).
     */
    public static Builder create(Activity activity, String... permissions) {
        return new Builder(activity, permissions);
    }
}
