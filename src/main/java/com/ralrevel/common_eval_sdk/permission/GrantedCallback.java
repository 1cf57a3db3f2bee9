/*
 * Handles the yes/no answer from the explanation dialog, or a direct false when Builder.request
 * had nothing to explain. On yes it adds one to a per-permission counter in shared preferences and
 * adds a PermissionFragment, which asks the system. On no it sends the denied list to the
 * builder's callback and to Permission2.notifyDenied. The builder passed in as owner supplies the
 * activity, the PermissionRequest and the callback.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Activity;
import android.text.TextUtils;

import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class GrantedCallback implements Function1 {
    public final Permission2.Builder owner;
    public final List permissions;

    public GrantedCallback(Permission2.Builder owner, WeakRefHolder callback, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object granted) {
        if (!TextUtils.isEmpty("")) {
            Activity activity = owner.activity;
            if (activity != null) {
                PrefsUtil.getSharedPrefs(activity).edit().putBoolean("", true).commit();
            }
        }
        // The flag comes from PositiveClickListener (true), NegativeClickListener (false) or
        // Builder.request (false).
        if ((Boolean) granted) {
            // 记录每个权限的申请次数
            for (String permission : (List<String>) permissions) {
                Activity activity = owner.activity;
                int requestCount = 0;
                if (activity != null) {
                    requestCount = PrefsUtil.getSharedPrefs(activity).getInt(permission, 0);
                }
                // Counters are read and written only while the builder still has an activity;
                // otherwise that permission is skipped.
                if (activity == null) {
                    continue;
                }
                PrefsUtil.getSharedPrefs(activity).edit().putInt(permission, requestCount + 1).commit();
            }

            // The fragment's result handler reads this marker to find its way back to the builder.
            // pendingRequest must also be set before the add, because onAttach issues the system
            // request from it.
            owner.requestHolder.marker = new PermissionHolder(owner);
            PermissionFragment fragment = new PermissionFragment();
            fragment.pendingRequest = owner.requestHolder;
            // Attaching to android.R.id.content needs no layout of its own.
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved.
            owner.activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
        } else {
            if (owner.callback != null) {
                owner.callback.notifyChanged(permissions);
            }
            Permission2.notifyDenied(permissions);
        }
        return null;
    }
}
